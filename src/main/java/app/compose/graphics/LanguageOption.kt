package app.compose.graphics

/** The language chosen on the language page (AppSettings' user_language values), before it is saved. */
typealias LanguageOption = androidx.compose.runtime.MutableIntState
