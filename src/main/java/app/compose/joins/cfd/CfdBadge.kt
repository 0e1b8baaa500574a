package app.compose.content

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** Lowered `topBarSymbol(type, modifier)` of the tickets' top bar actions: the product's type badge. */
fun topBarSymbol(type: Char, modifier: Modifier?, enabled: Boolean, selected: Boolean, composer: Composer, changed: Int, defaults: Int) =
    BadgeKt.typeBadge(type, modifier ?: Modifier, enabled, selected, composer, changed, defaults)
