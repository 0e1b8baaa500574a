@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package o00000

import androidx.compose.ui.node.ComposeUiNode

/** Compose's `ComposeUiNode` under its obfuscated name: its companion's node factory and node setters. */
object OooO0oO_2 {
    object OooO00o_2 {
        val OooO0O0_4: () -> Any get() = ComposeUiNode.Constructor
        val OooO0o: Function2<*, androidx.compose.ui.layout.MeasurePolicy, Unit> get() = ComposeUiNode.SetMeasurePolicy
        val OooO0o0_4: Function2<*, androidx.compose.runtime.CompositionLocalMap, Unit> get() = ComposeUiNode.SetResolvedCompositionLocals
        @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
        val OooO0oO: Function2<*, Int, Unit> get() = ComposeUiNode.SetCompositeKeyHash
        val OooO0Oo_4: Function2<*, androidx.compose.ui.Modifier, Unit> get() = ComposeUiNode.SetModifier
    }
}
