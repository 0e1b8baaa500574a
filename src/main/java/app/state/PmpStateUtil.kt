package app.state

/** kotlin.text's string functions as the lowered callers call them. */
object PmpStateUtil {
    fun replaceAll(text: String, oldValue: String, newValue: String): String = text.replace(oldValue, newValue)

    fun contains(text: CharSequence, other: CharSequence, ignoreCase: Boolean): Boolean = text.contains(other, ignoreCase)
}
