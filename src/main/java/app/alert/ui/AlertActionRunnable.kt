/*
 * Runs a no-argument click chosen by kind: 0 hands the history item to an alert observer and then
 * clears the shared flag, while any other kind passes the price and the current flag to a
 * price-level handler.
 */
package app.alert.ui

import alert.bean.PriceAlertHistoryBean
import androidx.compose.runtime.MutableState
import app.market.PriceDisplay
import app.marketdepth.ui.OnPriceLevelClickHandler
import com.jaltaren.trading.alert.ObserveAlertAction
import kotlin.jvm.internal.Lambda

/**
 * 无参点击回调：kind 为 0 时处理提醒并关闭弹窗，否则以价格与当前开关状态调用价格点击回调。
 */
internal class AlertActionRunnable(
    val callback: Any,
    val value: Any,
    val state: MutableState<Boolean>,
    val kind: Int,
) : Lambda<Unit>(0), Function0<kotlin.Unit> {
    override fun invoke() {
        when (kind) {
            0 -> {
                (callback as ObserveAlertAction).invoke(value as PriceAlertHistoryBean)
                // The flag is reset only after the observer returns, so an observer that throws
                // leaves it true.
                state.value = false
            }
            else -> (callback as OnPriceLevelClickHandler).onPriceLevelClick(value as PriceDisplay, state.value)
        }
    }
}
