package panels

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import app.compose.joins.content
import app.model2.CheckUpdateBean
import app.trade.ui2.TradeOrderSummary
import app.trade.ui2.TradeSubmitBar
import app.trade.ui2.TradeText
import trade.delegate.TradeDelegateBase

/**
 * The forex ticket's slots (kind): 0 the app update's notice over the rows (the update collected, when one came),
 * 1 the contract and its currency, 2 the contract's tick over the submit button.
 */
class DelegateLambda(private val data: Any, private val kind: Int) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) = composer.content {
        when (kind) {
            0 -> (data as State<CheckUpdateBean?>).value?.let { TradeText("${it.versionName} ${it.versionDesc}", false) }
            1 -> TradeOrderSummary(data as TradeDelegateBase)
            else -> TradeSubmitBar(data as TradeDelegateBase)
        }
    }
}
