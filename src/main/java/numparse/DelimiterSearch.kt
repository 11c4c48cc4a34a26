/*
 * Searches text from a start index for the first delimiter occurrence and returns its start
 * position paired with its length, or null. The private constructor allows only the nested Chars
 * and Strings subclasses. Their kind value picks the branch in findDelimiterAt, which casts
 * delimiters to the matching type.
 */
package numparse

internal abstract class DelimiterSearch<TParam> private constructor(//determines the implementation of findDelimiterAt
    // 0 => Chars
    // 1 => Strings
    private val kind: Int,
    private val delimiters: TParam,//can be CharArray or List<String>
    private val ignoreCase: Boolean
) : (CharSequence, Int) -> Pair<Int, Int>? {

    class Chars(delimiters: CharArray, ignoreCase: Boolean) : DelimiterSearch<CharArray>(0, delimiters, ignoreCase)

    class Strings(delimiters: List<String>, ignoreCase: Boolean) : DelimiterSearch<List<String>>(1, delimiters, ignoreCase)

    private fun findDelimiterAt(index: Int, text: CharSequence): Pair<Int, Int>? {
        when (this.kind) {
            // A character match always has length 1.
            0 -> return text.indexOfAny(this.delimiters as CharArray, index, this.ignoreCase).let{
                if(it >= 0) it to 1 else null
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val stringList: List<String> = this.delimiters as List<String>

                // A single case-sensitive delimiter goes straight to indexOf.
                if (!this.ignoreCase && stringList.size == 1) {
                    val str = stringList.single()
                    return text.indexOf(str, index, ignoreCase = false).let {
                        if (it >= 0) it to str.length else null
                    }
                }

                // A negative index is clamped to 0.
                val startIndex = maxOf(index, 0)
                val inputLength = text.length

                // Try every position up to the end; the first delimiter matching there wins
                for (currentIndex in startIndex..inputLength) {
                    val matchedDelimiter = if (text is String) {
                        // List order breaks ties at one position: with ["a", "ab"] on "xab", the
                        // result is 1 to 1, not 1 to 2.
                        stringList.firstOrNull { it.regionMatches(0, text, currentIndex,
                            it.length, this.ignoreCase) }
                    } else {
                        stringList.firstOrNull { it.regionMatches(0, text,
                            currentIndex, it.length, this.ignoreCase) }
                    }
                    if (matchedDelimiter != null) return currentIndex to matchedDelimiter.length
                }
                return null
            }
        }
    }

    /**
     * Lets an instance be called directly as search(text, index).
     */
    override operator fun invoke(text: CharSequence, index: Int): Pair<Int, Int>? {
        return findDelimiterAt(index, text)
    }

}
