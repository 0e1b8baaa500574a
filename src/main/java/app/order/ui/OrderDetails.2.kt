package app.order.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.alert.content.showDetailRow
import app.amend.TradeParamFields
import app.order.bean.OrderWorkingBean
import app.util.date.DateFormatter
import com.jaltaren.am.order.DismissDetailDialogAction
import trade.order.validation.isStopLimitOrder
import app.ui.dialog.DialogTitleBar

@Composable
fun OrderDetails(order: OrderWorkingBean, onDismiss: DismissDetailDialogAction) {
    Column(verticalArrangement = Arrangement.Top) {
        DialogTitleBar(Modifier
            .fillMaxWidth(1f)
            .padding(vertical = 8.dp, horizontal = 0.dp), order.displayName, onDismiss)
        showDetailRow(stringResource(TradeParamFields.td_order_id),
            order.orderId
            , false)
        showDetailRow(stringResource(TradeParamFields.td_order_date),
            DateFormatter.formatDateTime(order.timeStamp)
            , false)
        showDetailRow(stringResource(TradeParamFields.td_user_id),
            order.userId
            , false)
        showDetailRow(stringResource(TradeParamFields.td_validity),
            order.expiryType
            , false)
        showDetailRow(stringResource(TradeParamFields.td_quantity),
            order.signedWorkingQty
            , false)
        showDetailRow(stringResource(TradeParamFields.td_limit_price),
            order.limitPricePlain
            , false)
        showDetailRow(stringResource(TradeParamFields.td_stop_price),
            order.stopPricePlain
            , false)
        if (isStopLimitOrder(order.orderType))
            showDetailRow(stringResource(TradeParamFields.td_stop_limit_price),
                order.stopLimitPricePlain
                , false)
        Spacer(modifier = Modifier.height(16.dp))
    }
}
