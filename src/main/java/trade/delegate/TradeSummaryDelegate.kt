package trade.delegate

import androidx.compose.runtime.mutableStateOf
import app.trade.bean.ContractSpecDetailBean
import model.AccountSummary

/**
 * 交易摘要委托类。
 */
class TradeSummaryDelegate : TradeDelegateBase() {
    val balanceText = mutableStateOf("--")
    /** The forex ticket's initial margin row: the contract's rate, once its detail is loaded. */
    val initialMargin = mutableStateOf("--")

    override fun placeOrder() {
        requestPlaceOrder(null)
    }

    override fun onContractDetail(detail: ContractSpecDetailBean) {
        detail.initialMarginPercentage?.let { initialMargin.value = "${it.toPlainString()}%" }
    }

    /** The account's summary once loaded. */
    var summary: AccountSummary? = null
        private set

    override fun onAccountSummaryLoaded(summary: AccountSummary) {
        this.summary = summary
        balanceText.value = summary.displayText()
    }
}
