package com.jaltaren.am.profile

/** The language page's save action: the general settings' language handler, given the chosen language. */
class SaveLanguageFunction(private val save: (Int) -> Unit) : (Int) -> Unit {
    override fun invoke(language: Int) = save(language)
}
