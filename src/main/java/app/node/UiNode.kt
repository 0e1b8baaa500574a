package app.node

/** `ComposeUiNode`'s constructor and setters as the trade screens' price row reads them. */
typealias UiNode = node.ComposeFactoryHolder.ComposeFactories
