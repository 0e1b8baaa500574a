@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package node

import androidx.compose.ui.node.ComposeUiNode

/**
 * `ComposeUiNode`'s constructor and setters under the names the lowered layouts read them by. The node type is
 * published-internal, so they are handed out untyped (`ComposeLayoutHelper.set` and `KeyHashUpdater.apply` take them).
 */
object ComposeFactoryHolder {
    object ComposeFactories {
        val constructor: () -> Any get() = ComposeUiNode.Constructor
        val setMeasurePolicy: Any get() = ComposeUiNode.SetMeasurePolicy
        val setResolvedCompositionLocals: Any get() = ComposeUiNode.SetResolvedCompositionLocals
        val setCompositeKeyHash: Any get() = ComposeUiNode.SetCompositeKeyHash
        val setModifier: Any get() = ComposeUiNode.SetModifier
    }
}
