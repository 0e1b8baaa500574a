package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset

/** foundation's `offset { }` under its obfuscated name. */
object OooO0Oo_2 {
    fun OooO00o(modifier: Modifier, offset: (Density) -> IntOffset): Modifier = modifier.offset(offset)

    /** The same with the offset lambda untyped (the swipe bubble's remembered one). */
    @Suppress("UNCHECKED_CAST")
    @JvmName("offsetUntyped")
    fun OooO00o(modifier: Modifier, offset: Function1<*, *>): Modifier = modifier.offset(offset as (Density) -> IntOffset)
}
