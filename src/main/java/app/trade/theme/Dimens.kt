package app.trade.theme

import androidx.compose.ui.unit.dp

/** The trade screens' spacings. */
object Dimens {
    val spacingSmall = 4.dp
    /** The trade screen host's space under its actions (a guess: the tickets' large spacing, 34 dp). */
    val SpacingLarge = 34.dp
}
