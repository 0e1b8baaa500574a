/*
 * Renders one piece of alert text chosen by kind, casting the untyped data to the type that kind
 * requires.
 */
package app.alert.ui

import alertcontent.TitledText
import alert.bean.PriceAlertHistoryBean
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.util.date.DateFormatter
import com.jaltaren.trading.R
import trade.delegate.SimpleTradeDelegate
import app.trade.ui2.StockHighLow

/**
 * textList:
 * choices:
 * - 0. [alertcontent.TitledText] 告警触发时间
 * - 1. 纯文本
 * - 2. [tradeui.StockHighLow]
 * */
class AlertTextLambda(
    /** data of lambda type */
    private val data: Any,
    /** lambda 类型 */
    private val kind: Int
) {
    /**
     * The caller must pair kind with a matching data object; a mismatch fails the cast with a
     * ClassCastException during composition.
     */
    @Composable
    operator fun invoke() {
        when (kind) {
            // Kind 0 shows when the alert fired, formatted from triggeredTimestamp, in one of two
            // fixed colours picked by a boolean check.
            0 -> {
                // The bare cast smart-casts data for the rest of this branch.
                data as PriceAlertHistoryBean
                TitledText(
                    // When the PriceAlert was triggered
                    title = o00000O0.OooOOO(
                        R.string.td_alert_triggered_on
                    ),
                    textColor = if (OooO0OO.OooOoOO())
                        Color(4293874512L)
                    else
                        Color(4294793552L),
                    text = DateFormatter.formatDateTime(data.triggeredTimestamp),
                )
            }
            1 -> {
                data as String
                // 文本内容
                OoooO0O.OooO0O0(data)
            }
            else -> {
                // Every kind other than 0 or 1, for example 2 or -1, lands here and must carry a
                // SimpleTradeDelegate whose stop price and stop limit price are shown.
                data as SimpleTradeDelegate
                StockHighLow(
                    data.orderForm.stopPrice,
                    data.orderForm.stopLimitPrice
                )
            }
        }
    }
}
