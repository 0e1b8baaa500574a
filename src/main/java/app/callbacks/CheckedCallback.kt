package app.callbacks

/** A header's switch change handed to the page's callback: the settings rows' [app.toggles.ToggleCallback]. */
typealias CheckedCallback = app.toggles.ToggleCallback
