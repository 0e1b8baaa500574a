package composenode

/** `ComposeUiNode`'s constructor and setters under `UiNode.Companion` (the orders' lowered history card), as `uinode`'s. */
object UiNode {
    object Companion {
        val Constructor get() = uinode.ComposeFactoryHolder.Constructor
        val SetMeasurePolicy get() = uinode.ComposeFactoryHolder.SetMeasurePolicy
        val SetResolvedCompositionLocals get() = uinode.ComposeFactoryHolder.SetResolvedCompositionLocals
        val SetCompositeKeyHash get() = uinode.ComposeFactoryHolder.SetCompositeKeyHash
        val SetModifier get() = uinode.ComposeFactoryHolder.SetModifier
    }
}
