package app.util

/** Whether [text] is a whole number ("12", "3.00"); false for anything else. */
fun isWholeNumber(text: String): Boolean = text.toBigDecimalOrNull()?.let { it.signum() == 0 || it.stripTrailingZeros().scale() <= 0 } ?: false
