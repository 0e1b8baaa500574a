/*
 * Re-exposes five of ComposeFactoryHolder.ComposeFactories' node values through a companion
 * object, so they can be read on the class itself. Each getter reads the holder again on every
 * access.
 */
package node

/** `ComposeUiNode`'s constructor and setters ([ComposeFactoryHolder.ComposeFactories]) as the chart picker's rows read them. */
class ComposeFactories {
    companion object {
        val constructorFactory: () -> Any get() = ComposeFactoryHolder.ComposeFactories.constructor
        val setMeasurePolicy: Function2<*, *, *> get() = ComposeFactoryHolder.ComposeFactories.setMeasurePolicy
        /**
         * This name resolves to the holder's setResolvedCompositionLocals setter.
         */
        val setCompositionLocalMap: Function2<*, *, *> get() = ComposeFactoryHolder.ComposeFactories.setCompositionLocalMap
        val setCompositeKeyHash: Function2<*, *, *> get() = ComposeFactoryHolder.ComposeFactories.setCompositeKeyHash
        val setModifier: Function2<*, *, *> get() = ComposeFactoryHolder.ComposeFactories.setModifier
    }
}
