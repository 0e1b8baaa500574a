/*
 * Maps a tapped menu entry back to its action. It compares the entry's label with the localized
 * strings for refresh, trade and switch contract, then invokes the action that matches.
 */
package app.chart.compose

import android.content.Context
import app.amend.TradeParamFields
import app.ui.dialog.IconLabel
import com.jaltaren.am.chart.OpenTradeAction
import com.jaltaren.am.chart.ReloadWebViewAction
import com.jaltaren.am.chart.SwitchContractAction
import kotlin.jvm.internal.Lambda

/**
 * The context must resolve strings the same way the menu labels were produced, or none of the
 * comparisons match.
 */
class DropdownItemClickHandler(
    @JvmField val context: Context,
    @JvmField val refreshAction: ReloadWebViewAction,
    @JvmField val tradeAction: OpenTradeAction,
    @JvmField val switchContractAction: SwitchContractAction
) : Lambda<Unit>(1), Function1<IconLabel, Unit> {
    override fun invoke(it: IconLabel) {
        // Items are matched by their displayed label
        when (it.label) {
            // The strings are resolved again on every tap. A label that matches none of them does
            // nothing, and if two strings were equal, the first branch listed would win.
            context.getString(TradeParamFields.td_refresh) -> refreshAction.invoke()
            context.getString(TradeParamFields.td_trade) -> tradeAction.invoke()
            context.getString(TradeParamFields.td_switch_contract2) -> switchContractAction.invoke()
        }
    }
}
