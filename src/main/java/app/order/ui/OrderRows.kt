package app.order.ui

import androidx.compose.animation.core.spring
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import app.amend.TradeParamFields
import app.order.bean.OrderWorkingBean

// The working orders' rows and dialogs OrderScreen calls (source composables written from its calls).

/** How a card grows when its sub-orders show. */
val contentSizeAnimationSpec = spring<IntSize>()

/** A working or pending order: series, side, quantity and prices, type and status. */
@Composable
internal fun StandardOrderContent(item: OrderWorkingBean) {
    Column(Modifier.padding(vertical = 6.dp)) {
        Text(item.seriesCode, style = MaterialTheme.typography.titleSmall)
        val side = stringResource(if (item.buySell == 1) TradeParamFields.td_buy else TradeParamFields.td_sell)
        val price = item.limitPrice.takeIf { it.signum() != 0 } ?: item.stopPrice
        Text("$side ${item.orderQty.stripTrailingZeros().toPlainString()} @ ${price.stripTrailingZeros().toPlainString()} · ${item.orderType}",
            style = MaterialTheme.typography.bodySmall)
        Text(stringResource(if (item.orderStatus == "P") TradeParamFields.td_status_pending else TradeParamFields.td_status_working),
            style = MaterialTheme.typography.bodySmall)
    }
}

/** An order with a remark (a chasing order): the order, then its remark. */
@Composable
internal fun ChasingOrderContent(item: OrderWorkingBean, remark: String?) {
    Column {
        StandardOrderContent(item)
        Text(remark.orEmpty(), style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.tertiary)
    }
}

/** Shown when orders cannot be amended or cancelled here (one-click trade on): the first commit's [OrderSettings]; its icon
 *  opens the trade & quote settings ([onFilter]). */
@Composable
internal fun ModeIndicatorOverlay(onFilter: () -> Unit) = OrderSettings(onFilter)

/** Asks before cancelling [order] (the first commit's [showOrderDialog]): yes cancels it ([onDeactivate]), no closes ([scope]). */
@Composable
internal fun ActionDialog(order: OrderWorkingBean, onDeactivate: () -> Unit, scope: () -> Unit) = showOrderDialog(order, onDeactivate, scope)
