package app.node

/** `ComposeUiNode`'s constructor and setters as the depth ticket's lowered rows read them. */
typealias ComposeFactoryHolder = uinode.ComposeFactoryHolder
