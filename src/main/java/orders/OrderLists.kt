package orders

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.amend.TradeParamFields
import app.order.bean.OrderHistoryBean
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
            LazyColumn(Modifier.fillMaxSize()) {
                items(orders, key = { it.orderId }) { order ->
                    Column(Modifier.fillMaxWidth().combinedClickable(onLongClick = { onItemLongClick(order) }, onClick = { onItemLongClick(order) })
                        .padding(horizontal = 14.dp, vertical = 8.dp)) {
                        Text(order.productDesc, style = MaterialTheme.typography.titleSmall)
                        val side = stringResource(if (order.buySell == 1) TradeParamFields.td_buy else TradeParamFields.td_sell)
                        Text("$side ${order.orderQty.stripTrailingZeros().toPlainString()} · ${order.orderTypeDesc}", style = MaterialTheme.typography.bodySmall)
                        Text(order.orderStatusDesc, style = MaterialTheme.typography.bodySmall)
                    }
                    HorizontalDivider()
                }
            }
        }
    }
}

/** The top bar's menu: the filter (marked while one is active) and cancel-all (while there are working orders). */
@Composable
fun orderDropdownMenu(
    filterValid: Boolean,
    hasWorkingOrders: Boolean,
    onFilterClick: () -> Unit,
    onCancelAllClick: () -> Unit,
) {
    val expanded = remember { mutableStateOf(false) }
    Box {
        IconButton(onClick = { expanded.value = true }) {
            Icon(Icons.Filled.MoreVert, contentDescription = stringResource(TradeParamFields.td_filter),
                tint = if (filterValid) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface)
        }
        DropdownMenu(expanded = expanded.value, onDismissRequest = { expanded.value = false }) {
            DropdownMenuItem(text = { Text(stringResource(TradeParamFields.td_filter)) }, onClick = {
                expanded.value = false
                onFilterClick()
            })
            if (hasWorkingOrders) {
                DropdownMenuItem(text = { Text(stringResource(R.string.td_cancel_all_orders)) }, onClick = {
                    expanded.value = false
                    onCancelAllClick()
                })
            }
        }
    }
}

/** A completed order's detail (CompleteOrderDetailDialog's content, written from its call; the lowered form is
 *  `app.order.ui.OrderDetails.renderOrderDetails`): its product as the title, then the order's rows. */
@Composable
fun renderOrderDetails(order: OrderHistoryBean, onDismiss: () -> Unit) {
    fun plain(value: java.math.BigDecimal) = if (value.signum() == 0) "0" else value.stripTrailingZeros().toPlainString()
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text(order.productDesc, Modifier.weight(1f), style = MaterialTheme.typography.titleMedium)
            IconButton(onClick = onDismiss) { Icon(Icons.Filled.Close, contentDescription = stringResource(TradeParamFields.td_cancel)) }
        }
        val rows = listOfNotNull(
            R.string.td_order_id to order.orderId,
            R.string.td_user_id to order.userId,
            R.string.td_buySell to stringResource(if (order.buySell == 1) R.string.td_buy else R.string.td_sell),
            R.string.td_filled_qty to plain(order.filledQty),
            R.string.td_avg_price to plain(order.averagePrice),
            R.string.td_cancelled_qty to plain(order.voidedQty),
            R.string.td_status to order.orderStatusDesc,
            R.string.td_validity to order.expiryType,
            R.string.td_limit_price to plain(order.limitPrice),
            R.string.td_stop_price to plain(order.stopPrice),
            (R.string.td_stop_limit_price to plain(order.stopLimitPrice)).takeIf { order.orderType == "SL" },
            order.openCloseDesc?.takeIf { it.isNotEmpty() }?.let { R.string.td_open_close to it },
            R.string.td_remarks to order.remarks,
        )
        rows.forEach { (label, value) ->
            Row(Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
                Text(stringResource(label), Modifier.weight(1f), style = MaterialTheme.typography.bodySmall)
                Text(value, style = MaterialTheme.typography.bodySmall)
            }
        }
    }
}
