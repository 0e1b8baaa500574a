/*
 * Draws the captured text as a TradeParamText inside a box scope, with an alpha chosen by
 * EnabledAlphas from the enabled flag.
 */
package app.marketdepth.ui

import components.TradeParamTexts
import kotlin.jvm.internal.Lambda
import androidx.compose.foundation.layout.BoxScope
import layout.EnabledAlphas
import androidx.compose.runtime.Composer

class MarketDepthTradeParamLambda(
    val text: String,
    val enabled: Boolean
) : Lambda<Unit>(3), Function3<BoxScope, Composer, Int, Unit> {
    override operator fun invoke(`$this$MarketDepthTradeParamRow`: BoxScope, composer: Composer, changed: Int) {
        // The text is skipped only when the masked flags equal 16 and the composer is skipping.
        // For example, changed = 17 gives 17 and 81 = 17, so the text is redrawn.
        if ((changed and 81) != 16 || !composer.skipping) {
            val alpha = EnabledAlphas.alphaFor(enabled)
            TradeParamTexts.TradeParamText(
                text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, alpha,
                composer, 0, 3120, 120830
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
