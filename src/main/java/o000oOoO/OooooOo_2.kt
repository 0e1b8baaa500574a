package o000oOoO

import androidx.compose.runtime.MutableIntState

/** compose-runtime's `MutableIntState` under its obfuscated name; `OooO()` reads it, `OooO0oO(value)` sets it. */
typealias OooooOo_2 = MutableIntState

fun MutableIntState.OooO(): Int = intValue

fun MutableIntState.OooO0oO(value: Int) {
    intValue = value
}
