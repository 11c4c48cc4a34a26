/*
 * Checks two text-to-number helpers that return null instead of throwing. Doubles may have
 * surrounding spaces, a sign, missing digits on one side of the point, an exponent, a float
 * suffix, hex with a p exponent, Infinity or NaN, which are the forms Java's Double.valueOf reads.
 * Ints may have only an optional sign and digits within Int's range, so 2147483648 and " 1" give
 * null.
 */
package numparse

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class NumberParserTest {

    @Test
    fun parseDoubleOrNullReadsEveryLiteralFormAndRejectsText() {
        assertEquals(12.5, parseDoubleOrNull("12.5")!!, 0.0)
        assertEquals(-0.5, parseDoubleOrNull(" -.5 ")!!, 0.0)
        assertEquals(1500.0, parseDoubleOrNull("1.5e3")!!, 0.0)
        assertEquals(3.0, parseDoubleOrNull("3.")!!, 0.0)
        assertEquals(2.0, parseDoubleOrNull("2f")!!, 0.0)
        assertEquals(16.0, parseDoubleOrNull("0x1p4")!!, 0.0)
        assertEquals(Double.NEGATIVE_INFINITY, parseDoubleOrNull("-Infinity")!!, 0.0)
        assertEquals(true, parseDoubleOrNull("NaN")!!.isNaN())
        for (text in listOf("", "abc", "12,5", "1e", ".", "0x1.8", "1.2.3", "--1", "1_000")) {
            assertNull(text, parseDoubleOrNull(text))
        }
    }

    @Test
    fun parseIntOrNullReadsSignedDecimalsWithinRangeOnly() {
        assertEquals(42, parseIntOrNull("42"))
        assertEquals(-7, parseIntOrNull("-7"))
        assertEquals(Int.MIN_VALUE, parseIntOrNull("-2147483648"))
        assertEquals(Int.MAX_VALUE, parseIntOrNull("+2147483647"))
        for (text in listOf("", "-", "2147483648", "12a", "1.0", " 1")) {
            assertNull(text, parseIntOrNull(text))
        }
    }
}
