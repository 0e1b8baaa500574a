package OooOoo0

/** The runtime's `updateChangedFlags` under its obfuscated name. */
object OoooOO0_2 {
    fun OooOo0o(flags: Int): Int = recompose.updateChangedFlags(flags)
}
