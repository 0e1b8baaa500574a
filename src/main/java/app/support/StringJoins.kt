package app.support

/** The string followed by two more (a separator and a suffix). */
fun String.joinThreeStrings(second: String, third: String): String = this + second + third

/** [joinThreeStrings] as the compiled callers call it (`ContextVersionExtractor.joinThreeStrings(a, b, c)`). */
object StringJoins {
    fun joinThreeStrings(first: String, second: String, third: String): String = first.joinThreeStrings(second, third)
}
