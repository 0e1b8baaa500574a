package OooO0OO

/** The app's dark-theme check ([app.banner.isDarkTheme]) under its obfuscated name. */
fun OooOoOO(): Boolean = app.banner.isDarkTheme()
