package com.jaltaren.am.profile

/** What a profile card ([app.profile.ui] `NovaCardContent`) does when tapped. */
fun interface QuoteCardHandler {
    fun onCardClick()
}
