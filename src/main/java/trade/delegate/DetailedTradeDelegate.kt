/*
 * Mirrors a received contract detail into Compose state: its display name, plus its first notice
 * and last trading dates passed through DecimalScaler.format.
 */
package trade.delegate

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.trade.bean.ContractSpecDetailBean
import trade.order.validation.DecimalScaler

/**
 * 详细交易委托
 */
class DetailedTradeDelegate : TradeDelegateBase() {
    
    val displayText = mutableStateOf("--")
    
    // 更多详细属性
    val orderBookText: MutableState<String> = mutableStateOf("NA")
    val tradeHistoryText: MutableState<String> = mutableStateOf("NA")

    override fun resetData() {
        updateContractDetail(null)
    }

    override fun onContractDetail(detail: ContractSpecDetailBean) {
        val text = detail.displayName()
        displayText.value = text
        val orderBook = DecimalScaler.format(detail.firstNoticeDate)
        // When formatting returns null, the field shows NA, the same text it starts with, so the
        // UI never holds null.
        orderBookText.value = orderBook ?: "NA"
        val tradeHistory = DecimalScaler.format(detail.lastTradingDate)
        tradeHistoryText.value = tradeHistory ?: "NA"
    }
}
