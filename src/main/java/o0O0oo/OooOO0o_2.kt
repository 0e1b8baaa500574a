package o0O0oo

/** kotlin.text's string functions under the obfuscated facade name a caller imports. */
object OooOO0o_2 {
    /** `String.replace(oldValue, newValue)`. */
    @JvmStatic
    fun OooOoo(text: String, oldValue: String, newValue: String): String = text.replace(oldValue, newValue)
}
