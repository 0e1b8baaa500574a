/*
 * Renders a read-only summary of an amend order as a vertical column of rows for symbol, order
 * type, side, prices and validity. Every value comes from order.amendSpecBean.item, and the shared
 * width is handed to each row. Price rendering is delegated to renderOrderPrices, and the side row
 * to SideRow. For OCO orders, a short hint text follows the rows.
 */
package app.trade.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.amend.AmendOrderViewModel
import app.amend.TradeParamFields
import app.ui.view.CharHelper
import trade.order.validation.DecimalScaler

/**
 * The view model and the row width are fixed at construction, and the operator invoke lets an
 * instance be called directly as a composable.
 */
class OrderSummaryContent(
    val order: AmendOrderViewModel,
    val width: Float
) {
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier,
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top
        ) {
            // Each labeled row pairs a resolved string resource label with the raw item value
            // shown as is.
            LabeledValueRow(
                stringResource(TradeParamFields.td_symbol),
                order.amendSpecBean.item.symbol,
                width
            )
            LabeledValueRow(
                stringResource(TradeParamFields.td_order_type),
                order.amendSpecBean.item.orderTypeText,
                width
            )
            // The side row receives both the raw side value and the display text from sideText().
            SideRow(order.amendSpecBean.item.side, order.sideText(), width)
            // The price rows sit between the side row and the validity row.
            renderOrderPrices(order, width)
            LabeledValueRow(
                stringResource(TradeParamFields.td_validity),
                order.amendSpecBean.item.validity,
                width
            )
            // The instrument code is normalized before isValidCode checks it.
            val specItem = order.amendSpecBean.item
            // OCO orders on a valid instrument code get an extra hint below the summary.
            if (DecimalScaler.isOcoType(specItem.orderType) &&
                CharHelper.isValidCode(CharHelper.normalizeCode(specItem.instrumentCode))
            ) {
                // The 5dp spacer separates the hint from the validity row above it.
                Spacer(
                    modifier = Modifier.height(5.dp)
                )
                Text(
                    text = stringResource(TradeParamFields.td_amend_oco_order_tip),
                    fontSize = (11).sp
                )
            }
        }
    }
}
