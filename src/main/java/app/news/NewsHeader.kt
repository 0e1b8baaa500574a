package app.news

import androidx.compose.runtime.Composer

/** A news detail's header: the lowered composable `NewsDetailBody` takes as its title. */
typealias NewsHeader = (Composer, Int) -> Unit
