package app.callback

/** A switch's change handler: receives the new state. */
typealias ToggleHandler = (Boolean) -> Unit
