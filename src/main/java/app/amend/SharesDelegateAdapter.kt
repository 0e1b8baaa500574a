package app.amend

import androidx.lifecycle.OooOooo_2
import app.base.BaseViewModel
import app.model2.Result
import app.trade.bean.ContractSpecBean
import app.trade.bean.OrderTypeBean
import app.trade.bean.TradeEvent
import java.math.BigDecimal
import o0O0oooO.OooO0o_2
import trade.delegate.TradeDelegate
import trade.delegate.TradeDelegateBase
import trade.delegate.TradeDelegateShares
import trade.listener.TradeListener
import trade.order.validation.OrderForm
import trade.order.validation.ValidationResult
import trade.quote.QuoteRequester

/**
 * 将 TradeDelegateBase 包装为 TradeDelegate 接口，所有调用直接透传给底层 delegate。
 */
class SharesDelegateAdapter(
    private val delegate: TradeDelegateBase
) : BaseViewModel(), TradeDelegate {

    /** 以 TradeDelegateShares 类型访问底层 delegate */
    fun getTradeDelegateShares(): TradeDelegateShares = delegate as TradeDelegateShares

    var dirty = false

    // ── 合约操作 ──

    override fun setContract(event: TradeEvent) {
        delegate.setContract(event)
    }

    override fun setSymbol(value: String) {
        delegate.setSymbol(value)
    }

    // ── 下单表单方法（同步透传至底层 delegate） ──

    override fun setQuantity(value: Int) { delegate.setQuantity(value) }
    override fun clearQuantity() { delegate.clearQuantity() }
    override fun setLimitPrice(value: String) { delegate.setLimitPrice(value) }
    override fun clearLimitPrice() { delegate.clearLimitPrice() }
    override fun setStopPrice(value: String) { delegate.setStopPrice(value) }
    override fun setSelectedIndex(value: Int) { delegate.setSelectedIndex(value) }
    override fun resetForm() { delegate.resetForm() }

    override fun setHasStop(value: Boolean) { delegate.setHasStop(value) }
    override fun setStopActivated(value: Boolean) { delegate.setStopActivated(value) }

    override fun clearStop() { delegate.clearStop() }
    override fun setAccount(value: String) { delegate.setAccount(value) }
    override fun clearAccount() { delegate.clearAccount() }
    override fun clearSymbol() { delegate.clearSymbol() }
    override fun setFlag(seriesCode: String, value: Boolean) { delegate.setFlag(seriesCode, value) }

    override val message: String get() = delegate.message

    override fun clearMessage() {
        delegate.message = ""
    }

    // ── 状态查询 ──

    override val isBuySide: Boolean get() = delegate.isBuySide
    override val isSellSide: Boolean get() = delegate.isSellSide

    override val isConnected: Boolean get() = delegate.isConnected
    override val isReady: Boolean get() = delegate.isReady
    override val isStopEnabled: Boolean get() = delegate.isStopEnabled
    override val actions: List<String>? get() = delegate.actions
    override val selectedExpiry: OrderTypeBean? get() = delegate.selectedExpiry
    override val orderTypes: List<OrderTypeBean>? get() = delegate.orderTypes
    override val limitPrice: BigDecimal? get() = delegate.limitPrice
    override val stopPrice: BigDecimal? get() = delegate.stopPrice
    override val isValid: Boolean get() = delegate.isValid
    override val isVisible: Boolean get() = delegate.isVisible

    // ── 顶层委托属性 ──

    override val symbol: String get() = delegate.symbol
    override val seriesCode: String get() = delegate.seriesCode
    override val description: String get() = delegate.description
    override val symbolName: String get() = delegate.symbolName
    override val accountId: String get() = delegate.accountId
    override val quote: ContractSpecBean? get() = delegate.quote
    override val quoteRequester: QuoteRequester? get() = delegate.quoteRequester
    override val title: String get() = delegate.title
    override val orderForm: OrderForm? get() = delegate.orderForm
    override val validationResult: ValidationResult? get() = delegate.validationResult

    override val side: Char get() = delegate.side

    // ── 业务方法 ──

    override fun refreshPrices() {
        delegate.refreshPrices()
    }

    override fun submitOrder() {
        delegate.submitOrder()
    }

    override fun cancelOrder() {
        delegate.cancelOrder()
    }

    override fun setStopEnabled(value: Boolean) {
        delegate.setStopEnabled(value)
    }

    override fun setListener(listener: TradeListener?) {
        delegate.listener = listener
    }

    // ── 状态变更 Flow/LiveData（透传） ──

    override val positionState: OooO0o_2<TradeEvent>
        get() = OooO0OO.OooO0o_2.OooOoo(delegate.eventFlow)

    override val stateChanges: OooOooo_2<Result>
        get() = delegate.stateLiveData

}
