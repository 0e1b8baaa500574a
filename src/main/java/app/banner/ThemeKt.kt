package app.banner

/** `ThemeKt.isDarkTheme()`: the facade name some callers use for [isDarkTheme] (ThemeNames.kt). */
object ThemeKt {
    @JvmStatic
    fun isDarkTheme(): Boolean = app.banner.isDarkTheme()
}
