@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package node

import androidx.compose.ui.node.ComposeUiNode

/** compose-ui's `ComposeUiNode.Companion` (node constructor and setters) under the invented names lowered layouts use. */
object ComposeFactoryHolder {
    object ComposeFactories {
        val nodeConstructor: () -> Any? get() = ComposeUiNode.Constructor
        val setMeasurePolicy: Function2<*, *, *> get() = ComposeUiNode.SetMeasurePolicy
        val setDensity: Function2<*, *, *> get() = ComposeUiNode.SetResolvedCompositionLocals
        val columnSetter: Function2<*, *, *> get() = ComposeUiNode.SetCompositeKeyHash
        val setModifier: Function2<*, *, *> get() = ComposeUiNode.SetModifier
    }
}
