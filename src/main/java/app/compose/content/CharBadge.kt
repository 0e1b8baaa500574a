package app.compose.content

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

/** The product-type badge of [type] ([BadgeKt.typeBadge], its enabled and selected at their defaults), as a contract row shows it. */
@Composable
fun CharBadge(type: Char) = BadgeKt.typeBadge(type, Modifier, false, false, currentComposer, 0, 12)
