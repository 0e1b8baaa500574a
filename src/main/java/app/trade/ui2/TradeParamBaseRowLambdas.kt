/*
 * Provides one row-content lambda, wrapped in ComposableLambdaInstance with a fixed key, whose
 * body emits nothing.
 */
package app.trade.ui2

import androidx.compose.foundation.layout.RowScope
import composition.ComposableLambdaInstance
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.Composer

/** Lambda for TradeParamBaseRow */
object TradeParamBaseRowLambdas {
    /** lambda-1614781316 */
    val tradeParamBaseRowLambda =
        ComposableLambdaInstance(
            key = 1614781316,
            tracked = false,
            block = TradeParamBaseRowContent,
        )

    /** lambda-1614781316 */
    private object TradeParamBaseRowContent : Lambda<Unit>(3),
        Function3<RowScope, Composer, Int, Unit> {
        override fun invoke(rowScope: RowScope, composer: Composer, changed: Int) {
            // It skips to the group end only when the masked flags equal 16 and the composer is
            // skipping. Otherwise it returns without emitting, so the row gets no content either
            // way.
            if ((changed and 81) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            }
        }
    }
}
