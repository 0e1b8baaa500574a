package trade.delegate

import androidx.compose.runtime.mutableStateOf
import app.trade.bean.ContractSpecDetailBean
import app.util.NumberFormatUtils
import app.util.StringUtil
import java.math.BigDecimal
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import trade.order.validation.OrderLabelInput

abstract class TradeDelegateBase : TradeDelegate {

    private val _visible = mutableStateOf(true)

    protected val defaultLabelConfig: OrderLabelInput.() -> Unit = {}

    override fun setVisible(visible: Boolean) {
        _visible.value = visible
    }

    protected suspend fun collectVisibility(source: Flow<Boolean>) {
        source.collect { _visible.value = it }
    }

    protected suspend fun setupData(symbol: String) {
        coroutineScope {
            val ret1 = async { fetchOrderTypeList(symbol) }
            val ret2 = async { fetchExpiryTypeList(symbol) }
            ret1.await()
            ret2.await()
        }
    }

    protected abstract suspend fun fetchOrderTypeList(symbol: String)

    protected abstract suspend fun fetchExpiryTypeList(symbol: String)

    protected fun labelConfig(
        limitDecimal: BigDecimal,
        stopDecimal: BigDecimal,
        stopLimitDecimal: BigDecimal
    ): OrderLabelInput.() -> Unit = {
        limitPrice = limitDecimal
        stopPrice = stopDecimal
        // OCO orders carry the stop price in the label, OCOSL orders also the stop-limit price
        if (!StringUtil.isEmpty(orderNo)) {
            val type = orderType
            label = if (type == "OCO") {
                "S@${NumberFormatUtils.format(stopPrice)}@"
            } else if (type == "OCOSL") {
                "SL@${NumberFormatUtils.format(stopPrice)}@${NumberFormatUtils.format(stopLimitDecimal)}"
            } else {
                ""
            }
        }
    }

    protected fun updateContractDetail(detail: ContractSpecDetailBean?) {
        if (detail != null) {
            onContractDetail(detail)
        }
    }

    abstract fun onContractDetail(detail: ContractSpecDetailBean)

}
