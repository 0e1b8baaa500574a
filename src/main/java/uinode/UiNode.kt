/*
 * Exposes ComposeFactoryHolder's five node values under a nested Companion for callers that read
 * UiNode.Companion.
 */
package uinode

/** [ComposeFactoryHolder] as `UiNode.Companion` (the alert form's section layout). */
object UiNode {
    /**
     * Each getter reads ComposeFactoryHolder again on every access, and none caches a value.
     */
    object Companion {
        val Constructor get() = ComposeFactoryHolder.Constructor
        val SetMeasurePolicy get() = ComposeFactoryHolder.SetMeasurePolicy
        val SetResolvedCompositionLocals get() = ComposeFactoryHolder.SetResolvedCompositionLocals
        val SetCompositeKeyHash get() = ComposeFactoryHolder.SetCompositeKeyHash
        val SetModifier get() = ComposeFactoryHolder.SetModifier
    }
}
