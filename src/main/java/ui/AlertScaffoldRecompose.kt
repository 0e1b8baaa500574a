/*
 * Holds the arguments of one alert-list render so that the same call can run again with a new
 * Composer. invoke hands the stored list and the item, edit and action callbacks to
 * renderAlertScaffold.
 */
package ui

import alert.bean.PriceAlertHistoryBean
import androidx.compose.runtime.Composer
import app.base.ActionVector
import com.jaltaren.trading.alert.OpenPriceAlertEditAction
import com.jaltaren.trading.alert.ShowPriceAlertDetailAction
import com.jaltaren.trading.alert.renderAlertScaffold
import recompose.updateChangedFlags

/** The active alerts' list run again when its scope recomposes. */
internal class AlertScaffoldRecompose(
    val orderList: ActionVector<PriceAlertHistoryBean>,
    val onItemClick: ShowPriceAlertDetailAction,
    val onEditClick: OpenPriceAlertEditAction,
    val onItemAction: Function1<*, *>,
    val changed: Int,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (Composer, Int) -> Unit {
    /**
     * Ignores the changedFlags it receives. It ORs 1 into the stored changed value before
     * updateChangedFlags.
     */
    override fun invoke(composer: Composer, changedFlags: Int) =
        renderAlertScaffold(orderList, onItemClick, onEditClick, onItemAction, composer, updateChangedFlags(changed or 1))
}
