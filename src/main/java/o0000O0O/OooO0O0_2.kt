@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package o0000O0O

/** The runtime's `invalidApplier()` under its obfuscated name. */
object OooO0O0_2 {
    fun OooOOo() = androidx.compose.runtime.invalidApplier()
}
