package o0O0oo

/** kotlin.text's string functions under another obfuscated facade name a caller imports. */
object OooOOOO_2 {
    /** `String.substringAfterLast(delimiter, missingDelimiterValue)`. */
    @JvmStatic
    fun Oooooo(text: String, delimiter: String, missing: String): String = text.substringAfterLast(delimiter, missing)

    /** `CharSequence.contains(char)`. */
    @JvmStatic
    fun Oooo00O(text: CharSequence, char: Char): Boolean = text.contains(char)
}
