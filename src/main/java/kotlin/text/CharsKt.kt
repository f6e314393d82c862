package kotlin.text

/**
 * Checks whether the specified [radix] is valid radix for string to number and number to string conversion.
 */
internal fun checkRadix(radix: Int): Unit {
    // Character.MIN_RADIX..MAX_RADIX is 2..36; other values throw IllegalArgumentException.
    require(radix in Character.MIN_RADIX..Character.MAX_RADIX) { "radix $radix was not in valid range ${Character.MIN_RADIX..Character.MAX_RADIX}" }
}

internal fun Char.isWhitespaceOrSpace(): Boolean {
    // isSpaceChar also accepts no-break spaces, which isWhitespace rejects.
    return Character.isWhitespace(this) || Character.isSpaceChar(this)
}
