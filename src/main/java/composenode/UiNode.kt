package composenode

/** `ComposeUiNode`'s constructor and setters under `UiNode.Companion` (the orders' lowered history card): `uinode`'s. */
object UiNode {
    val Companion get() = uinode.ComposeFactoryHolder
}
