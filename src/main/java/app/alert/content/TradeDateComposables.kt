/*
 * Holds one prebuilt, column-scoped composable lambda that shows the expiration string as a row
 * heading. It draws when the changed flags or the composer's state require it. Otherwise it skips
 * to the end of its group, so the text emitted earlier is reused.
 */
package app.alert.content

import app.amend.TradeParamFields
import app.block.Text
import app.compose.joins.ComposableLambda
import androidx.compose.foundation.layout.ColumnScope
import resources.StringResources
import androidx.compose.runtime.Composer

object TradeDateComposables {
    /**
     * Uses the same 0x51 against 0x10 skip test as the other ColumnScope row lambdas.
     */
    @JvmField
    val dateRowComposable = ComposableLambda(
        -1753830182,
        { scope: ColumnScope, composer: Composer, changed: Int ->
            if ((changed and 0x51) != 0x10 || !composer.skipping) {
                // The mask 131070 sets bits 1 through 16, so only the expiration text is supplied
                // and each later argument takes its default.
                Text(
                    StringResources.stringResource(TradeParamFields.td_alert_expiration, composer),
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
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    0,
                    0,
                    131070
                )
            } else {
                // Reached only when the flags show no change and the composer is skipping.
                composer.skipToGroupEnd()
            }
        },
        false
    )
}
