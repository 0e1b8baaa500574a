/*
 * Builds the confirmation dialog shown before an order is sent. showOrderDialog places the symbol,
 * type, quantity, prices, validity and any child orders inside ConfirmDialog. It hands price rows
 * to OrderPriceRows, which chooses rows from the orderType code, and child summaries to
 * ChildOrderList. Both callbacks pass straight through, and the file is visible to Java as
 * OrderDialogs.
 */
@file:JvmName("OrderDialogs")

package app.order.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import detail.DetailRow
import dialog.ConfirmDialog
import helper.isFlagSet
import helper.toFlag
import app.order.bean.OrderWorkingBean
import app.amend.TradeParamFields
import util.isOcoType

@Composable
fun showOrderDialog(
    order: OrderWorkingBean,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit
) {
    // Both labels are resolved here, outside the title and text lambdas, because confirmText and
    // dismissText take plain strings.
    val noText = stringResource(TradeParamFields.td_no)
    val yesText = stringResource(TradeParamFields.td_yes)
    // With cancelable true and onDismissRequest set to onDismiss, a back press or outside tap ends
    // the same way as the no button.
    ConfirmDialog(
        onDismissRequest = onDismiss,
        title = {
            Text("确认以下订单信息")
        },
        text = {
            Column {
                DetailRow(stringResource(TradeParamFields.td_symbol), order.symbol, 0f)
                DetailRow(stringResource(TradeParamFields.td_order_type), order.orderTypeName, 0f)
                DetailRow(stringResource(TradeParamFields.td_quantity), order.quantityText(), 0f)
                OrderPriceRows(order)
                DetailRow(stringResource(TradeParamFields.td_validity), order.validity, 0f)
                // Copying childOrders to a local lets the null check smart-cast it, so it is read
                // once and mapped safely.
                val childOrders = order.childOrders
                if (!childOrders.isNullOrEmpty()) {
                    // Summaries go into an ArrayList presized to the child count, because
                    // ChildOrderList takes an ArrayList.
                    ChildOrderList(childOrders.mapTo(ArrayList(childOrders.size)) { it.summary })
                }
                // Warn that cancelling one leg of an OCO order affects the whole order
                if (isOcoType(order.orderType) && isFlagSet(toFlag(order.ocoFlag))) {
                    // The tip appears only when isOcoType accepts the type and ocoFlag converts to
                    // a set flag, and the 5dp gap separates it from the rows above.
                    Spacer(modifier = Modifier.height(5.dp))
                    Text(stringResource(TradeParamFields.td_cancel_oco_order_tip), fontSize = 11.sp)
                }
            }
        },
        confirmText = yesText,
        onConfirm = onConfirm,
        dismissText = noText,
        onDismiss = onDismiss,
        cancelable = true
    )
}

@Composable
fun OrderPriceRows(order: OrderWorkingBean) {
    // Picks the price rows from the type code: "M" shows none, "SL!" shows stop then limit, and
    // any code not listed gets a single limit price row.
    when (order.orderType) {
        "M" -> Unit
        "S", "S!" -> {
            DetailRow(stringResource(TradeParamFields.td_stop_price), order.stopPriceText(), 0f)
        }
        "SL", "SL!" -> {
            DetailRow(stringResource(TradeParamFields.td_stop_price), order.stopPriceText(), 0f)
            DetailRow(stringResource(TradeParamFields.td_limit_price), order.limitPriceText(), 0f)
        }
        "OCO" -> {
            // OCO rows carry an "OCO " prefix and list limit before stop, the reverse of the SL
            // order.
            DetailRow("OCO " + stringResource(TradeParamFields.td_limit_price), order.limitPriceText(), 0f)
            DetailRow("OCO " + stringResource(TradeParamFields.td_stop_price), order.stopPriceText(), 0f)
        }
        "OCOSL" -> {
            DetailRow("OCO " + stringResource(TradeParamFields.td_limit_price), order.limitPriceText(), 0f)
            DetailRow("OCO " + stringResource(TradeParamFields.td_stop_price), order.stopPriceText(), 0f)
            // OCOSL repeats the OCO pair and adds a third row for the stop limit price.
            DetailRow("OCO " + stringResource(TradeParamFields.td_stop_limit_price), order.stopLimitPriceText(), 0f)
        }
        else -> {
            DetailRow(stringResource(TradeParamFields.td_limit_price), order.limitPriceText(), 0f)
        }
    }
}

@Composable
fun ChildOrderList(items: ArrayList<String>) {
    // Puts the label on the left and the summaries on the right, in a full-width row at least 42dp
    // tall.
    Row(
        modifier = Modifier.fillMaxWidth().heightIn(min = 42.dp),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The 100dp minimum width keeps the label column from being squeezed by long summaries.
        Box(modifier = Modifier.widthIn(min = 100.dp)) {
            ProvideTextStyle(MaterialTheme.typography.bodyMedium.copy(fontSize = 13.sp)) {
                Text("关联订单")
            }
        }
        Column {
            // Draws one right-aligned Text per summary, in list order, so the column grows with
            // the child count.
            items.forEach { item ->
                Text(
                    item,
                    style = TextStyle(
                        fontSize = 13.sp,
                        fontWeight = FontWeight.SemiBold,
                        textAlign = TextAlign.End
                    )
                )
            }
        }
    }
}
