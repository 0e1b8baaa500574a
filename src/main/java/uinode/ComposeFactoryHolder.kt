@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package uinode

import androidx.compose.ui.node.ComposeUiNode

/** `ComposeUiNode`'s constructor and setters as the depth page's lowered layouts read them (untyped, as `node.ComposeFactoryHolder`). */
object ComposeFactoryHolder {
    val Constructor: () -> Any get() = ComposeUiNode.Constructor
    val SetMeasurePolicy: Function2<*, *, *> get() = ComposeUiNode.SetMeasurePolicy
    val SetResolvedCompositionLocals: Function2<*, *, *> get() = ComposeUiNode.SetResolvedCompositionLocals
    val SetCompositeKeyHash: Function2<*, *, *> get() = ComposeUiNode.SetCompositeKeyHash
    val SetModifier: Function2<*, *, *> get() = ComposeUiNode.SetModifier

    /** [node.ComposeFactoryHolder.ComposeFactories] as the watchlist add page's lowered layouts read it. */
    val ComposeFactories get() = node.ComposeFactoryHolder.ComposeFactories
}
