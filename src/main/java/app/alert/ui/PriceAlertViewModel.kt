/*
 * Holds the state of a form that creates or amends a price alert as Compose state, fills it from
 * the repository when amending, and turns it back into a PriceAlertBean for saving. A caller sets
 * symbol before loadAmendSummary, and fetchContractSpec must succeed before buildAlertRequest,
 * getSpec or subscribeToPriceAlert, because all three read spec. The repeat interval is stored as
 * a count of the selected time unit. setDuration keeps that count within the unit's range, and
 * buildAlertRequest converts it to minutes. Save progress is published through priceStore.
 */
package app.alert.ui

import alert.api.PriceAlertRepository
import alert.bean.PriceAlertBean
import alert.bean.SaveState
import api.ContractRepository
import app.alert.content.ComparisonOperator
import app.alert.content.PriceType
import app.alert.content.RadioGroupBean
import app.alert.content.TimeUnit
import com.jaltaren.trading.R
import app.base.BaseViewModel
import app.coroutine.StringResourceUtil as ResourceUtils
import app.countryinfo.UserSettings
import app.logging2.Logger2
import app.model2.Outcome
import app.model2.toOutcome
import app.pmp.PMPManager2
import app.trade.bean.ContractSpecBean
import app.ui.view.CharHelper
import app.util.NumberFormatUtils
import app.compose.joins.topic
import app.compose.joins.topicBean
import trade.order.validation.OrderForm
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Locale

class PriceAlertViewModel : BaseViewModel() {

    companion object {
        /**
         * Maps the placeholder "--" and the empty string to "0" so the text can be parsed as a
         * number; any other text is returned unchanged.
         */
        fun normalizeValue(value: String): String {
            return if (value == "--" || value.isEmpty()) "0" else value
        }

        /** The same for one of the form's live prices. */
        fun normalizeValue(price: androidx.compose.runtime.State<*>): String = normalizeValue(price.value as String)
    }


    internal val alertRepository = PriceAlertRepository()
    private val specRepository = ContractRepository()

    /**
     * Null until fetchContractSpec succeeds. The JvmName stops the generated getter from clashing
     * on the JVM with getSpec(), which throws instead of returning null.
     */
    @get:JvmName("specOrNull") var spec: ContractSpecBean? = null
    var isSubscribed = false
    private var isFetching = false


    val isLoading = MutableLiveData<Boolean>()
    /**
     * Starts as Idle, and updateState replaces the value.
     */
    val priceStore = MutableStateFlow<SaveState>(SaveState.Idle)
    /**
     * Identifies the alert being amended. loadAmendSummary dereferences it with !!, so it must be
     * set first, and buildAlertRequest sends it as alertId.
     */
    var symbol: String? = null

    val exceptionHandler = OrderForm(null)

    val alertTypeOptions = mutableStateListOf(
        RadioGroupBean(PriceType.Bid, ResourceUtils.getString(R.string.td_alert_bid)),
        RadioGroupBean(PriceType.Ask, ResourceUtils.getString(R.string.td_alert_ask)),
        RadioGroupBean(PriceType.Last, ResourceUtils.getString(R.string.td_alert_last))
    )

    val alertConditionOptions = mutableStateListOf(
        RadioGroupBean(ComparisonOperator.Higher, ResourceUtils.getString(R.string.td_alert_higher)),
        RadioGroupBean(ComparisonOperator.Lower, ResourceUtils.getString(R.string.td_alert_lower))
    )

    val timeUnits = listOf(TimeUnit.Min, TimeUnit.Hour, TimeUnit.Day)

    val selectedAlertType = mutableStateOf<PriceType>(PriceType.Bid)
    val selectedCondition = mutableStateOf<ComparisonOperator>(ComparisonOperator.Higher)
    val priceInput = mutableStateOf("0")

    /**
     * Defaults to today's date in the year-month-day pattern, with month and day not zero-padded.
     */
    val currentDate = mutableStateOf(
        SimpleDateFormat("yyyy-M-d", Locale.getDefault())
            .format(System.currentTimeMillis())
    )

    val isChecked = mutableStateOf<Boolean?>(false)
    /**
     * Number of selectedTimeUnit units between repeats. It starts at 0, and setDuration keeps
     * typed values in 1 up to the unit's maximum.
     */
    val durationPicker: MutableIntState = mutableIntStateOf(0)
    val selectedTimeUnit = mutableStateOf<TimeUnit>(TimeUnit.Min)

    val notes = mutableStateOf<String>("")

    /**
     * Copies each saved field into the form state. On failure it logs, returns false and leaves
     * the form as it was.
     */
    suspend fun loadAmendSummary(): Boolean {
        var status = true

        when (val it = alertRepository.getAmendPriceAlertSummary(symbol!!).toOutcome()) {
            is Outcome.Success -> {
                val result = it.value

                // Codes that match no option fall back to the defaults Bid, Higher and Min.
                selectedAlertType.value = alertTypeOptions
                    .find { radioInfo -> radioInfo.item.typeName == result.priceType }?.item ?: PriceType.Bid
                selectedCondition.value = alertConditionOptions
                    .find { symbol -> symbol.item.symbol == result.condition }?.item ?: ComparisonOperator.Higher
                selectedTimeUnit.value = timeUnits.find { unit -> unit.symbol == result.frequency } ?: TimeUnit.Min
                currentDate.value = result.expirationDate
                isChecked.value = result.recurring
                // A repeatFrequency that does not parse as an integer becomes 1.
                setDurationCount(result.repeatFrequency.toIntOrNull() ?: 1)
                // toPlainString keeps the price out of scientific notation, so 1E+3 is shown as
                // "1000".
                setPriceInput(result.alertPrice.toPlainString())
                notes.value = result.remarks
            }
            is Outcome.Failure -> {
                status = false
                Logger2.error("getAmendPriceAlertSummary error: ${it.msg}")
            }
        }

        return status
    }

    /**
     * On failure spec keeps whatever it held before, and the method returns false.
     */
    suspend fun fetchContractSpec(seriesCode: String): Boolean {
        var status = true

        when (val it = specRepository.fetchSpec(seriesCode).toOutcome()) {
            is Outcome.Success -> spec = it.value
            is Outcome.Failure -> {
                status = false
                Logger2.error("fetchContractSpec error: ${it.msg}")
            }
        }

        return status
    }

    fun updateState(state: SaveState) {
        // The update runs in a coroutine on viewModelScope, so the new value is published after
        // this call returns rather than inside it.
        viewModelScope.launch {
            priceStore.update { state }
        }
    }

    fun getSelectedAlertType(): PriceType = selectedAlertType.value
    val alertType: PriceType get() = selectedAlertType.value

    fun getPriceInput():String = priceInput.value

    /**
     * Throws until fetchContractSpec has succeeded.
     */
    fun getSpec(): ContractSpecBean {
        return spec ?: throw UninitializedPropertyAccessException("lateinit property specBean has not been initialized")
    }

    fun buildAlertRequest(): PriceAlertBean {
        // Text that parseDecimal cannot read is sent as a price of zero.
        val price = NumberFormatUtils.parseDecimal(getPriceInput()) ?: BigDecimal.ZERO
        // Repeat interval expressed in minutes
        val repeatTimeframe = when (selectedTimeUnit.value) {
            TimeUnit.Min -> durationPicker.intValue
            TimeUnit.Hour -> durationPicker.intValue * 60
            // For example, 3 days becomes 3 * 24 * 60 = 4320 minutes, while repeatFrequency below
            // keeps the raw 3 and frequency keeps the unit symbol.
            TimeUnit.Day -> durationPicker.intValue * 24 * 60
        }.toString()

        // username falls back to the empty string when there is no session. priceTopic is built
        // with toString on a nullable result, so a spec without a topic bean yields the text
        // "null".
        return PriceAlertBean(
            username = UserSettings.sessionId ?: "",
            seriesCode = getSpec().seriesCode,
            priceType = getSelectedAlertType().typeName,
            condition = selectedCondition.value.symbol,
            alertPrice = price,
            expirationDate = currentDate.value,
            recurring = isChecked.value!!,
            repeatTimeframe = repeatTimeframe,
            repeatFrequency = durationPicker.intValue.toString(),
            frequency = selectedTimeUnit.value.symbol,
            remarks = notes.value,
            priceTopic = getSpec().topicBean?.topic().toString(),
            alertId = symbol
        )
    }

    fun setDuration(value: String) {
        // Non-numeric input and values below 1 become 1. The result is then capped by the unit's
        // maximum, so "90" with Hour gives 24.
        var min = value.toIntOrNull() ?: 1
        if (min < 1) {
            min = 1
        }

        // Upper bound depends on the selected time unit
        val max = when (selectedTimeUnit.value) {
            TimeUnit.Min -> 60
            TimeUnit.Hour -> 24
            TimeUnit.Day -> 365
        }

        if (min > max) {
            min = max
        }

        setDurationCount(min)
    }

    /**
     * Null while spec is unset or when the spec has no topic bean.
     */
    fun getPriceTopic(): String? {
        return if (spec != null) spec?.topicBean?.topic() else null
    }

    /**
     * Subscribes only when the spec is loaded, its topic grants price access, the manager for the
     * instrument is active and a topic exists. Each failed check logs and returns without
     * subscribing.
     */
    fun subscribeToPriceAlert() {
        spec?.also { specBean ->
            val hasAccess = specBean.topicBean?.hasPriceAccess() ?: false
            if (!hasAccess) {
                Logger2.warn("PriceAlert, cannot subscribe, no price access")
                return
            }

            val pmp = PMPManager2.getInstance()

            // The manager is checked and addressed by the first character of the instrument code.
            val instCode = CharHelper.firstChar(getSpec().instrumentCode)
            if (!pmp.isActive(instCode)) {
                Logger2.warn("PriceAlert, pmp[${instCode.toString()}] inactive")
                return
            }

            getPriceTopic()?.also {
                Logger2.info("PriceAlert, subscribe: $it")
                pmp.subscribeItem(instCode, it, true)
            } ?: Logger2.error("PriceAlert, priceTopic is null")
        } ?: Logger2.warn("PriceAlert, cannot subscribe, get spec first")
    }

    //-----------------------------------------------------------------------------------------
    // set
    //
    fun setPriceInput(value: String) {
        priceInput.value = value
    }

    /**
     * Stores the count without clamping, unlike setDuration.
     */
    fun setDurationCount(i: Int) {
        durationPicker.intValue = i
    }

    /** The interval's text as the stepper sets it (kept in its bounds, as typed). */
    fun setFrequency(value: String) = setDuration(value)
}
