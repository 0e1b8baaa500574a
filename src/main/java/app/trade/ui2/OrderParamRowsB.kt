/*
 * Holds two more cached composable lambdas with a ColumnScope receiver that show the order type
 * and open-or-close labels. Their keys differ from those in OrderParamRowsA, so each set keeps its
 * own slot in composition, and all are created with tracked set to false.
 */
package app.trade.ui2

import app.amend.TradeParamFields
import app.block.Text
import composition.ComposableLambdaInstance
import androidx.compose.foundation.layout.ColumnScope
import resources.stringResource
import androidx.compose.runtime.Composer

internal object OrderParamRowsB {

    @JvmField
    val orderTypeRowB: ComposableLambdaInstance = ComposableLambdaInstance(
        -1487284090,
        { columnScope: ColumnScope, composer: Composer, changed: Int ->
            if ((changed and 0x51) == 0x10 && composer.skipping) {
                // Skips only when the changed bits under mask 0x51 equal 0x10 and the composer is
                // skipping. The receiver is unused.
                composer.skipToGroupEnd()
            } else {
                Text(
                    text = stringResource(TradeParamFields.td_order_type, composer),
                    composer = composer,
                    changed = 0,
                    changed1 = 0,
                )
            }
        },
        tracked = false,
    )

    /**
     * Has the same structure as orderTypeRowB, but with a separate key and the open-or-close
     * string resource.
     */
    @JvmField
    val openOrCloseRowB: ComposableLambdaInstance = ComposableLambdaInstance(
        -1711371573,
        { columnScope: ColumnScope, composer: Composer, changed: Int ->
            if ((changed and 0x51) == 0x10 && composer.skipping) {
                // Uses the same skip test as above, so an unchanged call leaves the label text in
                // place.
                composer.skipToGroupEnd()
            } else {
                Text(
                    text = stringResource(TradeParamFields.td_open_or_close, composer),
                    composer = composer,
                    changed = 0,
                    changed1 = 0,
                )
            }
        },
        tracked = false,
    )
}
