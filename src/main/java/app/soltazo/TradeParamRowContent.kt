/*
 * Shows the view model's current quote as text inside a trade parameter row scope, which the body
 * does not otherwise use.
 */
package app.soltazo

import app.block.TextKt.Text as TextField
import kotlin.jvm.internal.Lambda
import layout.FloatTradeParamRowScope
import androidx.compose.runtime.Composer
import trade.delegate.TradeDelegateShares

class TradeParamRowContent(@JvmField val viewModel: TradeDelegateShares) : Lambda<Unit>(3),
    Function3<FloatTradeParamRowScope, Composer, Int, Unit> {
    override fun invoke(soltaZoParamRowScope: FloatTradeParamRowScope, composer: Composer, changed: Int) {
        // Skips only if the changed bits masked with 0x51 equal 0x10 and the composer can skip.
        if ((changed and 0x51) == 0x10 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // quote.value is read each time this body runs, so the text shows the value present at
            // that composition.
            TextField(
                viewModel.quote.value,
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                2,
                false,
                1,
                0,
                null,
                null,
                0.4f,
                composer,
                0,
                3120,
                120830
            )
        }
    }
}
