package Oooo0oO

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf

/** Compose's int state under its obfuscated name: `OooO0oo` makes one, `OooO0oO` sets it, `OooO` reads it. */
class o0OoOo0_2 private constructor(private val state: MutableIntState) : MutableIntState by state {
    fun OooO0oO(value: Int) {
        intValue = value
    }

    fun OooO(): Int = intValue

    companion object {
        fun OooO0oo(value: Int) = o0OoOo0_2(mutableIntStateOf(value))
    }
}
