package app.callbacks

/** A nav route's back under the name the language route imports. */
typealias NavControllerCallback = app.shared.NavControllerAction
