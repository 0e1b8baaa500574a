package app.support

/** The string followed by two more (a separator and a suffix). */
fun String.joinThreeStrings(second: String, third: String): String = this + second + third
