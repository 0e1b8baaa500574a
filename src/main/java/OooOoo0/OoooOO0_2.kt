package OooOoo0

/** The runtime's `RecomposeScopeImplKt` under its obfuscated name: `OooOo0o` is `updateChangedFlags`. */
object OoooOO0_2 {
    fun OooOo0o(flags: Int): Int = recompose.updateChangedFlags(flags)
}
