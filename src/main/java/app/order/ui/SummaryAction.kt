/*
 * Folds three click handlers into one zero-argument callback, chosen by caseIndex when invoked.
 * target and payload are cast on each call, so they must suit the chosen case or invoke throws
 * ClassCastException.
 */
package app.order.ui

import app.navigation.RouteBuilder
import app.summary.SummaryMgr
import app.watchlist.bean.CategoryBean
import com.jaltaren.am.summary.SummaryFragment
import com.jaltaren.am.watchlist.contract.CategoryNavigator
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.MutableState as ValueHolder
import summary.bean.OpItem

internal class SummaryAction(
    private val caseIndex: Int,
    private val target: Any,
    private val payload: Any,
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        when (caseIndex) {
            0 -> {
                val showOrderDialog = target as ValueHolder<Boolean>
                val reuseOrderContext = payload as ValueHolder<Any?>
                // Case 0 hides the dialog and clears the stored order context so it is not reused.
                showOrderDialog.value = false
                reuseOrderContext.value = null
            }
            1 -> {
                val self = target as SummaryFragment
                val itemBean = payload as OpItem
                val repository = self.viewModel.repository
                // The lookup runs only when SummaryMgr reports enabled; otherwise no navigation
                // happens.
                val instrument =
                    if (SummaryMgr.isEnabled()) repository.model.instrumentsById[itemBean.instrumentCode] else null
                if (instrument != null) {
                    val price_quote_id = instrument.priceQuoteId
                    // Navigation needs a price quote id; without one the click is ignored.
                    if (price_quote_id != null) {
                        RouteBuilder("/ContractSpec").putExtra("_series_code", itemBean.seriesCode)
                            .putExtra("_price_quote_id", price_quote_id).navigate(self.requireContext(), -1)
                    }
                }
            }
            else -> {
                // Every index other than 0 and 1 lands here, e.g. 2 or -1.
                val onItemClick = target as CategoryNavigator
                onItemClick.invoke(payload as CategoryBean)
            }
        }
    }
}
