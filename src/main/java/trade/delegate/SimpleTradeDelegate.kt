/*
 * Exposes only the contract's display name as Compose state, replacing the "--" placeholder
 * whenever a contract detail is delivered.
 */
package trade.delegate

import androidx.compose.runtime.mutableStateOf
import app.trade.bean.ContractSpecDetailBean

/**
 * 简单交易委托
 */
class SimpleTradeDelegate : TradeDelegateBase() {
    
    val displayText = mutableStateOf("--")
    
    override fun resetData() {
        updateContractDetail(null)
    }

    override fun onContractDetail(detail: ContractSpecDetailBean) {
        val text = detail.displayName()
        displayText.value = text
    }
}
