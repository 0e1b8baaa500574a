package app.compose

// A lowered layout node's helpers under the names the trade-quote rows import.

typealias ComposeErrorHelper = composeerrors.ComposeErrorHelper
typealias NodeUpdater = updater.NodeUpdater

/** `ComposeUiNode`'s constructor and setters ([uinode.ComposeFactoryHolder]). */
object ComposeFactories {
    val Constructor get() = uinode.ComposeFactoryHolder.Constructor
    val SetMeasurePolicy get() = uinode.ComposeFactoryHolder.SetMeasurePolicy
    val SetCompositionLocals get() = uinode.ComposeFactoryHolder.SetResolvedCompositionLocals
    val SetCompositeKeyHash get() = uinode.ComposeFactoryHolder.SetCompositeKeyHash
    val SetModifier get() = uinode.ComposeFactoryHolder.SetModifier
}
