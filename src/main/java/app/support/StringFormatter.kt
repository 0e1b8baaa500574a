package app.support

object StringFormatter {
    /** The prefix followed by the value. */
    fun format(value: Any?, prefix: String): String = prefix + value
}
