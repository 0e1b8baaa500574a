package app.trade.badges

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.compose.content.BadgeKt

/** The instrument's product-type badge (equity, futures, FX, CFD ...): [BadgeKt.typeBadge], large unless [compact]. */
@Composable
fun ModelTypeBadge(type: Char, compact: Boolean) =
    BadgeKt.typeBadge(type, Modifier, false, !compact, currentComposer, 0, 4)
