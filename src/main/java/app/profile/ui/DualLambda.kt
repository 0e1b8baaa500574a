/*
 * Picks one composable body by id. Any non-zero id draws a direction toggle from a trade delegate
 * held in data. Id 0 draws a top bar whose content wraps data, typed as () -> Unit, in
 * ScreenBodyLambda.
 */
package app.profile.ui

import composable.ComposableLambdaFactory as ComposableLambdas
import androidx.compose.runtime.Composer
import trade.delegate.TradeDelegate
import trade.delegate.TradeDelegateBase
import app.compose.joins.TradeSideToggle as StockPriceKt
import app.ui.dialog.TopBarKt
import kotlin.jvm.internal.Lambda

class DualLambda(
    val data: Any,
    val id: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        if (id != 0) {
            // The body is skipped only when the masked change bits equal 2 and the composer allows
            // skipping. Otherwise it runs.
            if ((changed and 11) != 2 || !composer.skipping) {
                val delegate: TradeDelegateBase = data as TradeDelegateBase // the delegate is the base, which has the side
                StockPriceKt.DirectionToggle(delegate.isBuy(), delegate.side, composer, 0) // the side is the delegate's, not its form's
            } else {
                composer.skipToGroupEnd()
            }
        } else if ((changed and 11) != 2 || !composer.skipping) {
            // On this branch data must be a function with no parameters, or the cast throws at
            // runtime.
            TopBarKt.TopBar(TopBarSlots.title, null,
                ComposableLambdas.composableLambda(1952044770, ScreenBodyLambda(data as () -> Unit, 0), composer),
                null, 0L, 0L, 0L, 0L, 0.0f, 0.0f, composer, 390, 1018)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
