/*
 * Compose content lambda of arity two that draws the price alert top bar from the view model's
 * spec, skipping the work when Compose reports no change.
 */
package app.alert.content

import androidx.compose.runtime.Composer
import app.alert.ui.PriceAlertViewModel
import app.trade.ui3.screenTopBar
import app.ui.view.CharHelper
import app.compose.joins.displayName
import app.compose.joins.isDelayed
import com.jaltaren.trading.alert.ClosePriceAlertAction
import kotlin.jvm.internal.Lambda

/**
 * Composable content drawing the price alert screen's top bar for the view model's
 * instrument.
 */
internal class PriceAlertContentLambda(
    val viewModel: PriceAlertViewModel,
    val alert: ClosePriceAlertAction,
) : Lambda<kotlin.Unit>(2),
    Function2<Composer, Int, kotlin.Unit> {
    /**
     * The group is skipped only when the changed bits masked with 0b1011 equal 2 and the composer
     * is skipping; otherwise getSpec is read on each recomposition, and its trade code, display
     * name, first character of the instrument code and delayed flag are passed along with the
     * alert action.
     */
    override fun invoke(composer: Composer, changed: Int) = if ((changed and 0b1011) != 2 || !composer.skipping) {
        val instrument = viewModel.getSpec()
        screenTopBar(
            instrument.tradeCode, instrument.displayName, CharHelper.firstChar(
                instrument.instrumentCode
            ), alert, true, instrument.isDelayed, composer, 24576, 0)
    } else composer.skipToGroupEnd()
}
