/*
 * A single one-argument lambda class that serves three behaviours chosen by caseId. It can
 * validate a price input, fill a lazy list from paging items, or forward a stock bean to a select
 * action. data and callback are untyped, and each branch casts them, so a mismatched pairing
 * throws ClassCastException.
 */
package app.soltazo

import app.marketdepth.ui.SelectItemAction
import app.watchlist.bean.StockEditBean
import com.jaltaren.am.home.trend.TrendOpenDetailRef
import app.trade.bean.ContractSpecBean
import app.home.layout.ButtonLambda
import app.alert.ui.ItemsContentFunction
import kotlin.jvm.internal.Lambda
import app.compose.joins.ComposableLambda
import app.compose.joins.item
import app.compose.joins.items
import lazylist.LazyItemDefaults
import lazylist.LazyListScope
import paging.PagingItems
import androidx.compose.runtime.MutableState
import trade.order.validation.validatePrice

class SoltaZoSwitchLambda(
    val caseId: Int,
    val data: Any?,
    val callback: Any?,
) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(p: Any?): Any? {
        when (caseId) {
            0 -> {
                // Case 0 validates the string against the contract spec and stores the validation
                // message in the state, where null clears it. It then returns the validation
                // result.
                val input = p as String
                val validationResult = validatePrice(
                    input,
                    data as ContractSpecBean,
                    null,
                )
                (callback as MutableState<String?>).value = validationResult.message
                return validationResult.result
            }
            1 -> {
                val lazyScope = p as LazyListScope
                val pagingItems = data as PagingItems
                // Case 1 adds one item per paging entry, each rendered by ItemsContentFunction
                // with the detail callback. For example, with 20 entries it adds 20 items and then
                // one trailing ButtonLambda item.
                val size = pagingItems.itemCount()
                lazyScope.items(
                    size,
                    null,
                    LazyItemDefaults.contentType,
                    ComposableLambda(
                        2067962449,
                        ItemsContentFunction(pagingItems, callback as TrendOpenDetailRef, 1),
                        true,
                    ),
                )
                lazyScope.item(
                    null,
                    null,
                    ComposableLambda(
                        210613000,
                        ButtonLambda(pagingItems, 0),
                        true,
                    ),
                )
                return Unit
            }
            else -> {
                // Every caseId other than 0 or 1 lands here. The argument must be a Boolean, and
                // the stored StockEditBean is passed to the action whatever its value.
                p as Boolean
                (data as SelectItemAction).invoke(
                    callback as StockEditBean,
                )
                return Unit
            }
        }
    }
}
