package o000oOoO

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.ui.graphics.Color

/** Compose's never-equal policy for state, under its obfuscated name. */
object Ooooooo_2 {
    val OooO00o: SnapshotMutationPolicy<Any?> = neverEqualPolicy()
}

/** The marker a lowered `SideEffect` reads, and the content-colour local's type, under their obfuscated names. */
typealias Oooo0OO_2 = Unit
typealias Oooo0o0_2 = ProvidableCompositionLocal<Color>

/** The composition-local map under its obfuscated name. */
typealias o00oO0o_2 = androidx.compose.runtime.CompositionLocalMap
