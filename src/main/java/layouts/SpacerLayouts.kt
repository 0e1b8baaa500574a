@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package layouts

import androidx.compose.ui.draw.alpha

import androidx.compose.ui.unit.sp

/** The lowered texts' sizes: `textSize(13)` is 13.sp, packed as a lowered `Text` takes it. */
object SpacerLayouts {
    fun textSize(sp: Int): Long = sp.sp.packedValue

    /** Lowered `Spacer(modifier)` (also as `spacer`). */
    fun spacer(modifier: androidx.compose.ui.Modifier, composer: androidx.compose.runtime.Composer) = Spacer(modifier, composer)

    fun Spacer(modifier: androidx.compose.ui.Modifier, composer: androidx.compose.runtime.Composer) =
        app.compose.joins.RowLayouts.Spacer(modifier, composer)

    /** The swipe bubble's labels fade as the knob moves: `Modifier.alpha(fraction)`. */
    fun fillFraction(modifier: androidx.compose.ui.Modifier, fraction: Float): androidx.compose.ui.Modifier =
        modifier.alpha(fraction)

    /** The summary ticket's validity label (`TradeSelectLambda`): its alpha, faded until the account's summary is loaded. */
    fun formatSummary(summary: Any?): Float = if (summary != null) 1f else 0.38f
}
