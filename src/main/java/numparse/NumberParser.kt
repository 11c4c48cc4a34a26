package numparse

/**
 * Parses the string as a [Double] number and returns the result
 * or returns `null` if the string is not a valid representation of a number.
 * @param text the String from which the number is to be parsed.
 *
 * @return the parsed Double object, or `null`.
 */
fun parseDoubleOrNull(text: String): Double? = try {
    // Text that FloatLiteralRegex rejects returns null without a conversion attempt.
    if (FloatLiteralRegex.value.matches(text)) text.toDouble() else null
}
catch (e: NumberFormatException) { null }

/**
 * Parses the string as a decimal [Int] and returns the result,
 * or `null` if the string is not a valid representation of an Int.
 */
fun parseIntOrNull(text: String): Int? {
    var result = 0
    var negative = false
    var i = 0
    val len = text.length
    // This is the most negative total allowed. It becomes Int.MIN_VALUE for a leading "-", since
    // that value has no positive counterpart.
    var limit = -Int.MAX_VALUE

    if (len > 0) {
        val firstChar = text.get(0)
        // Any other character below '0' makes the text invalid.
        if (firstChar < '0') { // Possible leading "-" or "+"
            if (firstChar == '-') {
                negative = true
                limit = Integer.MIN_VALUE
            } else if (firstChar != '+')
                return null

            if (len == 1) // Cannot have lone sign
                return null
            i++
        }
        val multmin = limit / 10
        while (i < len) {
            // Accumulating negatively avoids surprises near MAX_VALUE
            val digit = Character.digit(text.get(i), 10);
            i++
            if (digit < 0)
                return null
            if (result < multmin)
                return null
            result *= 10
            // For "2147483648", result is -2147483640 here, which is below limit + 8, so it
            // returns null. For "-2147483648" the limit is lower, and Int.MIN_VALUE is returned.
            if (result < limit + digit)
                return null
            result -= digit
        }
    } else {
        return null
    }
    return if (negative) result else -result

}
