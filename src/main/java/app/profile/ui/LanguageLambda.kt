package app.profile.ui

/** The general settings' language save (GeneralSetContent's lambda): the chosen language's number. */
typealias LanguageLambda = (Int) -> Unit
