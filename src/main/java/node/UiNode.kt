/*
 * Offers the same node constructor and setters under three more naming sets: top-level properties,
 * Factories, and a nested object named Companion. Companion is a plain nested object, not a
 * companion object, so callers reach it as UiNode.Companion. Every property is a getter that
 * forwards to ComposeFactoryHolder.ComposeFactories, so all the names resolve to the same five
 * values.
 */
package node

/** [ComposeFactoryHolder.ComposeFactories] under the other invented names some lowered rows use. */
object UiNode {
    val nodeFactory get() = ComposeFactoryHolder.ComposeFactories.nodeConstructor
    val setMeasurePolicy get() = ComposeFactoryHolder.ComposeFactories.setMeasurePolicy
    val setCompositionLocals get() = ComposeFactoryHolder.ComposeFactories.setResolvedCompositionLocals
    val setCompositeKeyHash get() = ComposeFactoryHolder.ComposeFactories.setCompositeKeyHash
    val setModifier get() = ComposeFactoryHolder.ComposeFactories.setModifier

    object Factories {
        val createNode get() = ComposeFactoryHolder.ComposeFactories.nodeConstructor
        val setMeasurePolicy get() = ComposeFactoryHolder.ComposeFactories.setMeasurePolicy
        /**
         * setLocals goes through the holder's setDensity, which is the resolved-composition-locals
         * setter.
         */
        val setLocals get() = ComposeFactoryHolder.ComposeFactories.setDensity
        /**
         * columnSetter is the holder's composite-key-hash setter.
         */
        val setCompositeKeyHash get() = ComposeFactoryHolder.ComposeFactories.columnSetter
        val setModifier get() = ComposeFactoryHolder.ComposeFactories.setModifier
        /**
         * The upper-case names forward to this object's lower-case properties rather than to the
         * holder directly.
         */
        val CONSTRUCTOR get() = createNode
        val SET_MEASURE_POLICY get() = setMeasurePolicy
        val SET_LOCALS get() = setLocals
        val SET_KEY_HASH get() = setCompositeKeyHash
        val SET_MODIFIER get() = setModifier
    }

    /** The same under `UiNode.Companion` (the watchlist operation menu's column). */
    object Companion {
        val factory get() = ComposeFactoryHolder.ComposeFactories.nodeConstructor
        val setMeasurePolicy get() = ComposeFactoryHolder.ComposeFactories.setMeasurePolicy
        val setLocalMap get() = ComposeFactoryHolder.ComposeFactories.setResolvedCompositionLocals
        val setKeyHash get() = ComposeFactoryHolder.ComposeFactories.setCompositeKeyHash
        val setModifier get() = ComposeFactoryHolder.ComposeFactories.setModifier
        /**
         * As in Factories, the upper-case names here forward to the lower-case properties of this
         * same object.
         */
        val CONSTRUCTOR get() = factory
        val SET_MEASURE_POLICY get() = setMeasurePolicy
        val SET_LOCAL_MAP get() = setLocalMap
        val SET_KEY_HASH get() = setKeyHash
        val SET_MODIFIER get() = setModifier
    }
}
