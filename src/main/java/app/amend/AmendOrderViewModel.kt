package app.amend

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import com.jaltaren.trading.R
import app.logging2.Logger2
import app.model2.Outcome
import app.pmp.PMPManager2
import app.res.ResourceUtils
import app.trade.bean.AmendOrderSpecBean
import app.trade.bean.ContractSpecBean
import app.ui.view.CharHelper
import app.util.NumberFormatUtils
import app.util.ClipboardHelper
import api.AmendOrderRepository
import api.ContractRepository
import java.math.BigDecimal
import java.text.NumberFormat
import trade.order.validation.OrderForm

class AmendOrderViewModel : BaseViewModel() {
    // Data layer
    val amendProcessor = AmendOrderRepository()
    private val amendStreamer = ContractRepository()

    // Configuration
    lateinit var formatter: NumberFormat
    var amendStep: BigDecimal = BigDecimal.ONE

    // Price allowance flags
    var bidAllowed = false
    var lastAllowed = false
    var askAllowed = false

    // Price observables
    val bidPriceState = mutableStateOf("")
    val lastPriceState = mutableStateOf("")
    val askPriceState = mutableStateOf("")
    val midPriceState = mutableStateOf("")

    // Forms
    val priceFormatter = OrderForm(null)
    val amendForm = AmendForm()
    val reloadTrigger = ReloadTrigger()

    /** The price topic subscribed for the order's series, if any. */
    var subscription: String? = null

    // State
    val setupDone = MutableLiveData<Boolean>()

    // Order specification beans
    lateinit var amendSpecBean: AmendOrderSpecBean
    val amendSpec: AmendOrderSpecBean get() = amendSpecBean
    lateinit var specBean: ContractSpecBean

    /**
     * Fetch amend order summary from repository.
     *
     * @return true if successful, false on error (already logged)
     */
    suspend fun fetchAmendOrderSummary(series: Char, orderId: String): Boolean {
        val response = amendProcessor.getAmendOrderSummary(orderId, series)

        val outcome = if (response.isSuccess) {
            val data = response.data
            if (data != null) Outcome.Success(data) else Outcome.Failure("Response data is null")
        } else {
            Outcome.Failure(response.errorMessage, code = response.code)
        }

        return when (outcome) {
            is Outcome.Success -> {
                amendSpecBean = outcome.value
                true
            }
            is Outcome.Failure -> {
                Logger2.e("fetchAmendOrderSummary error: ${outcome.error}")
                false
            }
            else -> true
        }
    }

    /**
     * Fetch contract specification from repository.
     *
     * @return true if successful, false on error (already logged)
     */
    suspend fun fetchContractSpec(contractCode: String): Boolean {
        val response = amendStreamer.fetchSpec(contractCode)

        val outcome = if (response.isSuccess) {
            val data = response.data
            if (data != null) Outcome.Success(data) else Outcome.Failure("Response data is null")
        } else {
            Outcome.Failure(response.errorMessage, code = response.code)
        }

        return when (outcome) {
            is Outcome.Success -> {
                specBean = outcome.value
                true
            }
            is Outcome.Failure -> {
                Logger2.e("AmendOrder fetchContractSpec error: ${outcome.error}")
                false
            }
            else -> true
        }
    }

    // Price accessors
    val bidPrice get() = bidPriceState.value
    val lastPrice get() = lastPriceState.value
    val askPrice get() = askPriceState.value
    val midPrice get() = midPriceState.value

    // Price range formatting
    val formattedMinPrice get() = formatPrice(amendSpecBean.orderDetail.minPrice)
    val formattedMaxPrice get() = formatPrice(amendSpecBean.orderDetail.maxPrice)

    // Convenience accessors
    val pmp: Char get() = CharHelper.toChar(amendSpecBean.orderDetail.pmpCode)
    val orderType get() = amendSpecBean.orderDetail.orderType
    val isBuy get() = amendSpecBean.orderDetail.side == 1

    /**
     * Subscribe to price topic for real-time quotes.
     */
    fun subscribePriceTopic() {
        if (!::amendSpecBean.isInitialized) {
            Logger2.w("AmendOrder, cannot subscribe, get spec first")
            return
        }
        if (!hasPriceAccess()) {
            Logger2.i("AmendOrder, cannot subscribe, no price access")
            return
        }

        if (!PMPManager2.getInstance().isActive(pmp)) {
            Logger2.w("AmendOrder, cannot subscribe, pmp[$pmp] inactive")
            return
        }

        val topic = amendSpecBean.topicBean?.topicName()
        if (topic != null) {
            Logger2.d("AmendOrder, subscribe: $topic")
            PMPManager2.getInstance().subscribeItem(pmp, topic, true)
            subscription = topic
        } else {
            Logger2.e("AmendOrder, priceTopic is null")
        }
    }

    /**
     * Check if user has access to price data.
     */
    fun hasPriceAccess(): Boolean {
        return if (::amendSpecBean.isInitialized) {
            amendSpecBean.topicBean?.isActive() ?: false
        } else false
    }

    /**
     * Check if the amendment may be submitted.
     * When the first field still equals its original value, at least one enabled
     * field must differ from its original value; otherwise a tip is shown.
     */
    fun isAmendAllowed(): Boolean {
        val bidSignalLastPrice = NumberFormatUtils.parseDecimal(bidPrice)
        if (bidSignalLastPrice != null && bidSignalLastPrice.compareTo(amendSpecBean.orderDetail.noPrice) == 0) {
            // Check if any enabled field differs from its original value
            if (askAllowed &&
                NumberFormatUtils.isNotEqual(NumberFormatUtils.parseDecimal(askPrice), amendSpecBean.orderDetail.minPrice)
            ) return true

            if (bidAllowed &&
                NumberFormatUtils.isNotEqual(NumberFormatUtils.parseDecimal(lastPrice), amendSpecBean.orderDetail.maxPrice)
            ) return true

            if (lastAllowed &&
                NumberFormatUtils.isNotEqual(NumberFormatUtils.parseDecimal(midPrice), amendSpecBean.orderDetail.lastMinPrice)
            ) return true

            ClipboardHelper.show(ResourceUtils.getString(R.string.td_amend_order_tip))
            return false
        }
        return true
    }

    /**
     * Update displayed ask price from the order form, unless the order type is "M".
     */
    fun updateDisplayedPrice(isMarketOrder: Boolean) {
        if (orderType == "M") return

        if (isMarketOrder) {
            askPriceState.value = priceFormatter.entryPrice.value.toString()
        } else {
            askPriceState.value = priceFormatter.limitPrice.value.toString()
        }
    }

    /**
     * Format price with the formatter, or "-" when none is set.
     */
    fun formatPrice(price: BigDecimal?): String {
        return formatter?.format(price) ?: "-"
    }
}
