package numparse

/**
 * The floating-point literal grammar that String.toDouble accepts: an optional sign, then NaN,
 * Infinity, a decimal literal or a hexadecimal one with a binary exponent, each with an optional
 * f/F/d/D suffix; leading and trailing characters up to space are ignored.
 */
internal val FloatLiteralRegex: Lazy<Regex> = lazy {
    val digits = "\\p{Digit}+"
    val hexDigits = "\\p{XDigit}+"
    val exponent = "[eE][+-]?$digits"
    // Either digits with an optional point, as in "1." or "1.5e3", or a point then digits, as in
    // ".5". A lone "." does not match.
    val decimal = "(?:$digits\\.?(?:$digits)?(?:$exponent)?|\\.$digits(?:$exponent)?)[fFdD]?"
    val hexSignificand = "0[xX](?:$hexDigits\\.?|(?:$hexDigits)?\\.$hexDigits)"
    // A hex literal must have a binary exponent, as in "0x1.8p1".
    val hex = "$hexSignificand[pP][+-]?$digits[fFdD]?"
    Regex("[\\x00-\\x20]*[+-]?(?:NaN|Infinity|$decimal|$hex)[\\x00-\\x20]*")
}
