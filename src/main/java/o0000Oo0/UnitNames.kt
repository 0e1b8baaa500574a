package o0000Oo0

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset

/** Compose's `Density` and `IntOffset` under their obfuscated names. */
typealias OooO0O0_2 = Density
typealias OooO0oo_2 = IntOffset

/** The boxing `IntOffset(packed)` of the lowered code: the offset itself. */
fun OooO0oo_2(offset: IntOffset): IntOffset = offset

/** Compose's `LayoutDirection` under its obfuscated name. */
typealias OooOO0o_2 = androidx.compose.ui.unit.LayoutDirection
typealias OooOO0_2 = androidx.compose.ui.unit.IntSize
