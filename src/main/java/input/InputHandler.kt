package input

/** The login form's account-field change: the text and whether it is the demo account's. */
typealias InputHandler = (String, Boolean) -> Unit
