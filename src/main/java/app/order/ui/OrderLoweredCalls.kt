package app.order.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.compose.joins.content
import app.order.bean.OrderFilterBean
import app.order.bean.OrderHistoryBean
import app.order.bean.OrderWorkingBean
import com.jaltaren.am.order.FilterDismissAction
import com.jaltaren.am.order.ShowDetailDialogAction
import com.jaltaren.am.order.OpenTradeQuoteAction

// The order screens' lowered calls (`OrderScaffold(..., composer, changed)` ...) their restart lambdas make, written
// from those calls: each runs the source composable of the same name through the caller's composer.

@Suppress("UNUSED_PARAMETER")
fun OrderScaffold(
    orderList: List<OrderWorkingBean>, isRefreshing: Boolean, onSelect: () -> Unit, onConfirm: (OrderWorkingBean) -> Unit,
    onSort: (OrderWorkingBean) -> Unit, onAction: (OrderWorkingBean) -> Unit, canModify: Boolean, onFilter: () -> Unit,
    composer: Composer, changed: Int,
) = composer.content { OrderScaffold(orderList, isRefreshing, onSelect, onConfirm, onSort, onAction, canModify, onFilter) }

/** [default] bit 0: the modifier left at its default. */
@Suppress("UNUSED_PARAMETER")
fun OrderItemCard(
    modifier: Modifier?, item: OrderWorkingBean, menuItems: List<String>, onMenuItemClick: (String, OrderWorkingBean) -> Unit,
    composer: Composer, changed: Int, default: Int,
) = composer.content { OrderItemCard(modifier ?: Modifier, item, menuItems, onMenuItemClick) }

@Suppress("UNUSED_PARAMETER")
fun SpacedColorBox(modifier: Modifier, dataListSize: Int, gapSize: Float, activeGap: Color, inactiveGap: Color, composer: Composer, changed: Int) =
    composer.content { StepIndicatorBlock(modifier, dataListSize, gapSize, activeGap, inactiveGap) }

@Suppress("UNUSED_PARAMETER")
fun OrderSettings(onSettingsClick: OpenTradeQuoteAction, composer: Composer?, changed: Int) =
    composer!!.content { OrderSettings(onSettingsClick) }

/** The top bar's menu ([orders.orderDropdownMenu]). */
@Suppress("UNUSED_PARAMETER")
fun orderDropdownMenu(filterValid: Boolean, hasWorkingOrders: Boolean, onFilterClick: () -> Unit, onCancelAllClick: () -> Unit,
    composer: Composer, changed: Int) =
    composer.content { orders.orderDropdownMenu(filterValid, hasWorkingOrders, onFilterClick, onCancelAllClick) }

/** A completed order's row ([orders.CompletedOrderRow]); a click shows its detail. */
@Suppress("UNUSED_PARAMETER")
fun OrderDetailContent(order: OrderHistoryBean, onClick: (OrderHistoryBean) -> Unit, composer: Composer, changed: Int) =
    composer.content { orders.CompletedOrderRow(order, onClick) }

/** OrderScreen.kt's file facade under the name lowered callers use. */
typealias OrderScreenKt = OrderScreens

/** The filter dialog's content under the object name its restart lambda calls. */
object OrderFilterScreen {
    @Suppress("UNUSED_PARAMETER")
    fun OrderFilterPanel(
        sides: List<OrderFilterBean>, statuses: List<OrderFilterBean>, types: List<OrderFilterBean>, onDismiss: FilterDismissAction,
        viewModel: OrderViewModel, composer: Composer?, changed: Int,
    ) = composer!!.content {
        orders.OrderFilterPanel(sides.asStateList(), statuses.asStateList(), types.asStateList(), onDismiss, viewModel)
    }

    private fun List<OrderFilterBean>.asStateList() = this as? SnapshotStateList ?: toMutableStateList()
}

/** The order lists' composables under the file facade name the completed list's restart lambdas call. */
object OrderComposablesKt {
    /** The completed orders pulled down to refresh ([orders.OrderListContent]). */
    @Suppress("UNUSED_PARAMETER")
    fun OrderListContent(list: List<OrderHistoryBean>, isRefreshing: Boolean, onRefresh: (Boolean) -> Unit,
        onItemLongClick: (OrderHistoryBean) -> Unit, composer: Composer, changed: Int) =
        composer.content { orders.OrderListContent(list, isRefreshing, onRefresh, onItemLongClick) }

    /** A completed order's row in a card (the history card's lowered call); a click runs [onClick], none without it. */
    @Suppress("UNUSED_PARAMETER")
    fun OrderDetailContent(modifier: Modifier?, order: OrderHistoryBean, onClick: (() -> Unit)?, composer: Composer, changed: Int, default: Int) =
        composer.content { orders.CompletedOrderRow(order) { onClick?.invoke() } }

    /** A completed order's row whose click shows its detail dialog ([OrderDetailContent]), as `OrderContentLambda` restarts it. */
    fun renderDialog(order: OrderHistoryBean, action: ShowDetailDialogAction, composer: Composer, changed: Int) =
        OrderDetailContent(order, action, composer, changed)
}

/** The working orders' list ([OrderListPane]) under the name its lowered callers use; no state given: one remembered. */
@Suppress("UNUSED_PARAMETER")
fun OrderScreens.OrderList(
    modifier: Modifier?, list: List<OrderWorkingBean>, onConfirm: (OrderWorkingBean) -> Unit, onSelect: (OrderWorkingBean) -> Unit,
    onAction: (OrderWorkingBean) -> Unit, enabled: Boolean, listState: LazyListState?, composer: Composer, changed: Int,
) = composer.content {
    OrderListPane(modifier ?: Modifier, list, onConfirm, onSelect, onAction, enabled, listState ?: rememberLazyListState())
}

/** The cancel confirmation's file (OrderDialogKt.kt) under the facade name its restart lambda calls. */
object OrderDialogKt {
    /** The order's price rows by its type ([OrderPriceRows]). */
    @Suppress("UNUSED_PARAMETER")
    fun showPriceFields(order: OrderWorkingBean, composer: Composer, changed: Int) = composer.content { OrderPriceRows(order) }
}
