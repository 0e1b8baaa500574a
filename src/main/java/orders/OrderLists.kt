package orders

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.amend.TradeParamFields
import app.order.bean.OrderHistoryBean
import app.order.ui.OrderDetails
import app.order.ui.OrderTopBarContent
import app.order.ui.TitleComposables
import app.ui.dialog.TopBarWithContent
import androidx.compose.runtime.currentComposer
import app.ui.refresh.NovaPullToRefreshBox
import com.jaltaren.trading.R

// The order tab's source composables its fragments call (written from their calls): the completed orders' list and
// the top bar's menu.

/** The completed orders, newest first as the server sends them; pulled down to refresh, a long click shows the detail. */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun OrderListContent(
    orders: List<OrderHistoryBean>,
    isRefreshing: Boolean,
    onRefresh: (Boolean) -> Unit,
    onItemLongClick: (OrderHistoryBean) -> Unit,
) {
    NovaPullToRefreshBox(isRefreshing, { onRefresh(true) }, Modifier.fillMaxSize()) {
        if (orders.isEmpty()) {
            Text(stringResource(R.string.no_data), Modifier.align(Alignment.Center))
        } else {
            CompletedOrderRows(orders, onItemLongClick)
        }
    }
}

/** The completed orders' rows: product, side, quantity and type, status; a click (or long click) shows the detail. */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun CompletedOrderRows(orders: List<OrderHistoryBean>, onItemLongClick: (OrderHistoryBean) -> Unit) {
    LazyColumn(Modifier.fillMaxSize()) {
        items(orders, key = { it.orderId }) { order -> CompletedOrderRow(order, onItemLongClick) }
    }
}

/** A completed order's row: product, side, quantity and type, status; a click (or long click) shows the detail. */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun CompletedOrderRow(order: OrderHistoryBean, onItemLongClick: (OrderHistoryBean) -> Unit) {
    Column(Modifier.fillMaxWidth().combinedClickable(onLongClick = { onItemLongClick(order) }, onClick = { onItemLongClick(order) })
        .padding(horizontal = 14.dp, vertical = 8.dp)) {
        Text(order.productDesc, style = MaterialTheme.typography.titleSmall)
        val side = stringResource(if (order.buySell == 1) TradeParamFields.td_buy else TradeParamFields.td_sell)
        Text("$side ${order.orderQty.stripTrailingZeros().toPlainString()} · ${order.orderTypeDesc}", style = MaterialTheme.typography.bodySmall)
        Text(order.orderStatusDesc, style = MaterialTheme.typography.bodySmall)
    }
    HorizontalDivider()
}

/** The tab's top bar (the first commit's `OrderDropdownSection` without its error line, whose lowered actions wrapper fails
 *  in Robolectric): the title, the filter (marked while one is active) and cancel-all (while there are working orders). */
@Composable
fun orderDropdownMenu(
    filterValid: Boolean,
    hasWorkingOrders: Boolean,
    onFilterClick: () -> Unit,
    onCancelAllClick: () -> Unit,
) = TopBarWithContent(title = { TitleComposables.upperCaseTitleLambda.invoke(currentComposer, 0) },
    actions = OrderTopBarContent(hasWorkingOrders, onCancelAllClick, onFilterClick, filterValid))

/** A completed order's detail (CompleteOrderDetailDialog's content): the lowered `app.order.ui.OrderDetails.renderOrderDetails`. */
@Composable
fun renderOrderDetails(order: OrderHistoryBean, onDismiss: () -> Unit) = OrderDetails.renderOrderDetails(order, onDismiss, currentComposer, 0)
