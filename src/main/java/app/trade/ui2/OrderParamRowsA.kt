/*
 * Holds two cached composable lambdas with a ColumnScope receiver. One shows the order type label
 * and the other shows the open-or-close label, each read as a string resource. Both use fixed
 * integer keys and are created with tracked set to false.
 */
package app.trade.ui2

import app.amend.TradeParamFields
import app.block.Text
import composition.ComposableLambdaInstance
import androidx.compose.foundation.layout.ColumnScope
import resources.stringResource
import androidx.compose.runtime.Composer

internal object OrderParamRowsA {

    @JvmField
    val orderTypeRowA: ComposableLambdaInstance = ComposableLambdaInstance(
        1414528609,
        { columnScope: ColumnScope, composer: Composer, changed: Int ->
            if ((changed and 0x51) == 0x10 && composer.skipping) {
                // Skips only when the changed bits under mask 0x51 equal 0x10 and the composer is
                // skipping. The columnScope receiver is never read.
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
     * Follows the same skip-or-render pattern as orderTypeRowA, with its own key and the
     * open-or-close label.
     */
    @JvmField
    val openOrCloseRowA: ComposableLambdaInstance = ComposableLambdaInstance(
        3500540,
        { columnScope: ColumnScope, composer: Composer, changed: Int ->
            if ((changed and 0x51) == 0x10 && composer.skipping) {
                // Uses the same mask 0x51 and value 0x10 test, so the label is kept as it was when
                // nothing is marked changed.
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
