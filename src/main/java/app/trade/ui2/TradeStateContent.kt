/*
 * Renders ActionButtons for a contract specification item. It passes the item's side code as the
 * key, the trade parameters, and the shared Boolean state as the selection, with changed fixed at
 * 0.
 */
package app.trade.ui2

import app.amend.ContractSpecViewModel
import com.jaltaren.am.trade.ContractSpecFinishAction
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

internal class TradeStateContent(
    private val item: ContractSpecViewModel,
    private val tradeParams: ContractSpecFinishAction,
    private val visibleState: MutableState<Boolean?>,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // Returns early when the bits under mask 0x0b equal 0x02 and the composer is skipping.
        if ((changed and 0x0b) == 0x02 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // A null state is treated as false, so the buttons show as unselected.
        val visible = visibleState.value ?: false
        ActionButtons(
            selected = visible,
            key = item.sideCode,
            tradeParams = tradeParams,
            composer = composer,
            changed = 0,
        )
    }
}
