/*
 * Composes one of two bodies by token. Token 0 shows the bid price from the owner's order form,
 * and any other value shows an action button for the owner cast to FinishWatchlistEditAction.
 */
package app.soltazo

import app.ui.dialog.actionButton
import com.jaltaren.am.chart.FinishActivityAction as FinishWatchlistEditAction
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.Composer
import trade.delegate.TradeDelegateShares

class PanelLambda(@JvmField val owner: Any, @JvmField val token: Int) :
    Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        when (token) {
            0 -> {
                // Skips only when the changed bits masked with 0xb equal 2 and the composer allows
                // skipping; otherwise the label is recomposed.
                if ((changed and 0xb) == 0x2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    BidPriceLabel(bid = (owner as TradeDelegateShares).orderForm.bid, composer, 0)
                }
            }
            else -> {
                if ((changed and 0xb) == 0x2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    actionButton(
                        0,
                        null,
                        composer,
                        owner as FinishWatchlistEditAction,
                        false
                    )
                }
            }
        }
    }
}
