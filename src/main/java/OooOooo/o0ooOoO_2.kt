@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package OooOooo

import androidx.compose.ui.unit.sp

/** compose-ui's `Int.sp`, unboxed, under its obfuscated name. */
object o0ooOoO_2 {
    fun OooOOo0(value: Int): Long = value.sp.packedValue
}
