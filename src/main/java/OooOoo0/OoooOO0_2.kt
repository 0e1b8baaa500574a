package OooOoo0

import recompose.updateChangedFlags

/** [updateChangedFlags] under its obfuscated name. */
object OoooOO0_2 {
    fun OooOo0o(flags: Int): Int = updateChangedFlags(flags)
}
