package app.trade.theme

import androidx.compose.ui.unit.dp

/** The trade screens' spacings. */
object Dimens {
    val spacingSmall = 4.dp
}
