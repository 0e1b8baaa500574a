package o000oOoO

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.graphics.Color

/** The marker a lowered `SideEffect` reads, and the content-colour local's type, under their obfuscated names. */
typealias Oooo0OO_2 = Unit
typealias Oooo0o0_2 = ProvidableCompositionLocal<Color>

/** The composition-local map under its obfuscated name. */
typealias o00oO0o_2 = androidx.compose.runtime.CompositionLocalMap
