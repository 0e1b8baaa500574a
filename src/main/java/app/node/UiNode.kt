package app.node

/** `ComposeUiNode`'s constructor and setters as the trade screens' price row reads them ([ComposeFactoryHolder]). */
object UiNode {
    val nodeFactory get() = ComposeFactoryHolder.Constructor
    val setMeasurePolicy get() = ComposeFactoryHolder.SetMeasurePolicy
    val setLocals get() = ComposeFactoryHolder.SetResolvedCompositionLocals
    val setKeyHash get() = ComposeFactoryHolder.SetCompositeKeyHash
    val setModifier get() = ComposeFactoryHolder.SetModifier
}
