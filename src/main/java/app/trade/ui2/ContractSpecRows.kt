/*
 * Holds one cached composable lambda that shows the contract specification string resource as
 * text. It has a fixed integer key and is created with tracked set to false.
 */
package app.trade.ui2

import app.amend.TradeParamFields
import app.block.Text
import composition.ComposableLambdaInstance
import resources.stringResource
import androidx.compose.runtime.Composer

internal object ContractSpecRows {
    @JvmField
    val contractSpecRow: ComposableLambdaInstance = ComposableLambdaInstance(
        -1387580910,
        { composer: Composer, changed: Int ->
            if ((changed and 0x0b) == 0x02 && composer.skipping) {
                // Reached only when the changed bits under mask 0x0b equal exactly 0x02 and the
                // composer is skipping, so the text is left as it was.
                composer.skipToGroupEnd()
            } else {
                Text(
                    text = stringResource(TradeParamFields.td_contract_spec, composer),
                    composer = composer,
                    changed = 0,
                    changed1 = 0,
                )
            }
        },
        tracked = false,
    )
}
