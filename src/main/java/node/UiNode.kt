package node

/** [ComposeFactoryHolder.ComposeFactories] under the other invented names some lowered rows use. */
object UiNode {
    object Factories {
        val createNode get() = ComposeFactoryHolder.ComposeFactories.nodeConstructor
        val setMeasurePolicy get() = ComposeFactoryHolder.ComposeFactories.setMeasurePolicy
        val setLocals get() = ComposeFactoryHolder.ComposeFactories.setDensity
        val setCompositeKeyHash get() = ComposeFactoryHolder.ComposeFactories.columnSetter
        val setModifier get() = ComposeFactoryHolder.ComposeFactories.setModifier
    }
}
