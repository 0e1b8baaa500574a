/*
 * Each class is a composable lambda that holds its inputs from construction and, when called with
 * a Composer and change flags, either skips or draws one element. The first class draws a toggle
 * row that is on when this entity's country code matches the shared selected code. It hands that
 * row a BlockToggleAction built from 3, the entity and the same state. The second class draws the
 * trade top bar from the delegate's current values.
 */
@file:Suppress("EXPOSED_PARAMETER_TYPE")

package app.profile.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.block.BlockToggleAction
import app.model2.CountryInfoBean
import app.trade.ui3.screenTopBar
import app.ui.dialog.toggleSection
import com.jaltaren.am.trade.FinishFutAction
import trade.delegate.DetailedTradeDelegate

class EntityRowSwitchLambda(
    private val entity: CountryInfoBean,
    private val selectedCode: MutableState<String>,
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // The prior output is reused only if the flags masked by 11 equal 2 and the composer
        // reports skipping. For example, p2 = 2 allows a skip, while p2 = 3 gives 3 and forces a
        // redraw.
        if (((p2 and 11) == 2) && p1.skipping) {
            p1.skipToGroupEnd()
        } else {
            // Reading selectedCode.value during composition means any change to the selection
            // recomposes this row with its new on or off state.
            toggleSection(
                title = entity.countryCode == selectedCode.value,
                onToggle = BlockToggleAction(
                    3,
                    entity,
                    selectedCode
                ),
                labelPaddingEnd = 16,
                disabled = false,
                composer = p1,
            )
        }
    }
}

class TradeTopBarLambda(
    private val delegate: DetailedTradeDelegate,
    private val action: FinishFutAction,
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        if (((p2 and 11) == 2) && p1.skipping) {
            p1.skipToGroupEnd()
        } else {
            screenTopBar(
                delegate.getOrderCode(), // the ticket's title, subtitle, side and tradable flag by the delegate's names
                delegate.getPriceSymbol(),
                delegate.side,
                action,
                true,
                delegate.isTradable(),
                p1,
            )
        }
    }
}
