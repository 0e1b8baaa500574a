package trade.delegate

import androidx.compose.runtime.mutableStateOf
import model.AccountSummary

/**
 * 交易摘要委托类。
 */
class TradeSummaryDelegate : TradeDelegateBase() {
    val balanceText = mutableStateOf("--")

    override fun placeOrder() {
        requestPlaceOrder(null)
    }

    override fun onAccountSummaryLoaded(summary: AccountSummary) {
        balanceText.value = summary.displayText()
    }
}
