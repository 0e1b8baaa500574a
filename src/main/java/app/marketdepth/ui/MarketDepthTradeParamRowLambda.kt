/*
 * Draws a Buttons.TextButton in a row scope. It passes the captured click handler, the
 * interactable flag, the width from MarketDepthComponents.WidthTradeParam, and the shared
 * MarketDepthLambdas.tradeParamButtonContent as the button's content.
 */
package app.marketdepth.ui

import app.ui.dialog.Buttons
import kotlin.jvm.internal.Lambda
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer

/**
 * Renders the trade parameter row's button.
 */
class MarketDepthTradeParamRowLambda(
    val onTradeParamRowClick: () -> Unit,
    val isTradeParamRowInteractable: Boolean
) : Lambda<Unit>(3), Function3<RowScope, Composer, Int, Unit> {

    override operator fun invoke(
        `$this$MarketDepthTradeParamRow`: RowScope,
        composer: Composer,
        changed: Int
    ) {
        // This uses the same test as the trade parameter text. changed = 16 with a skipping
        // composer jumps to the group end, and any other masked value builds the button again.
        if ((changed and 81) != 16 || !composer.skipping) {
            val width = MarketDepthComponents.WidthTradeParam
            val buttonContent = MarketDepthLambdas.tradeParamButtonContent
            Buttons.TextButton(
                onTradeParamRowClick,
                null,
                isTradeParamRowInteractable,
                null,
                null,
                width,
                null,
                buttonContent,
                composer,
                12779520,
                90
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
