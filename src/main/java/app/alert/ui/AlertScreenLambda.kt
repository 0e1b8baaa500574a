package app.alert.ui

import alertcontent.DualLineText
import alert.bean.PriceAlertHistoryBean
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.compose.joins.label
import trade.delegate.DetailedTradeDelegate
import tradepanel.BidAskRow
import app.trade.ui2.editLimitPercent
import app.trade.ui2.editStopPercent

/**
 * render code.
 * choices:
 * 0. [alertcontent.DualLineText] display the two-line title of an alert.
 * 1. [dialog.label] display the label when a value is present.
 * 2. [tradepanel.BidAskRow] display the panel of entry, limit price and percents.
 * */
class AlertScreenLambda(
    /** data of lambda type */
    private val data: Any,
    /** lambda 类型 */
    private val kind: Int
) {
    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> {
                data as PriceAlertHistoryBean
                DualLineText(
                    primaryText = data.productDesc,
                    secondaryText = data.describeAlert(),
                )
            }
            1 -> {
                data as MutableState<String?>
                data.value?.let {
                    label(
                        it,
                    )
                }
            }
            else -> {
                data as DetailedTradeDelegate
                // entry price 买入价
                val entryPrice = data.orderForm.entryPrice
                // 限价 limit price
                val limitPrice = data.orderForm.limitPrice
                // 限价比例 limitPercent
                val limitPercent = data.orderForm.limitPercent
                // 止损比例 stopPercent
                val stopPercent = data.orderForm.stopPercent
                BidAskRow(
                entryPrice,
                limitPrice,
                limitPercent,
                stopPercent,
                { data.editLimitPercent() },
                { data.editStopPercent() },
                )
            }
        }
    }
}
