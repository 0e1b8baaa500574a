package app.countryinfo

/** The language the app speaks (`user_language`: 1 English, 2 simplified Chinese). */
fun AppSettings.currentLanguage(): Int = userLanguage
