package o0O0o0Oo

/** `Unit` under its obfuscated name. */
object OooOoo0_2 {
    val OooO00o: Unit = Unit
}
