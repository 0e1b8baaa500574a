package Oooo

/** Kotlin's string concatenation helper under its obfuscated name. */
object OooOo0O_2 {
    fun OooO0OO(first: String, second: String): String = first + second
}
