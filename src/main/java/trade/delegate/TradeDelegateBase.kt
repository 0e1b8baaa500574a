/*
 * Holds the state of an order ticket and drives it from loading to submission. setupData loads the
 * contract spec first, because every later step reads quote. It then loads the expiry and order
 * types, the subclass trade data and the spec detail, posting the first failure or the detail
 * result to resultLiveData before subscribing to prices. Text inputs live in Compose state, and
 * the setters and rescaling methods rewrite them, then call onStateChanged or onQuantityUpdated so
 * subclasses can react. Quote updates from orderForm fill the price inputs, and requestPlaceOrder
 * turns the form into a parameter map, submits it on scope and reports progress and success
 * through eventChannel.
 */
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
import pricing.PriceRounding
import api.TradeRepository as PriceAlertRepository
import api.ContractRepository
import com.jaltaren.trading.R
import app.base.AppCoroutineScope
import app.coroutine.StringResourceUtil as ResUtils
import app.countryinfo.AppDataStore
import app.trade.TradeEntry
import app.ext.setValueSafely
import app.logging2.Logger2
import app.model2.Outcome as ApiResult
import app.model2.Result
import app.model2.isSuccess
import app.pmp.PMPManager2
import app.trade.bean.ContractSpecBean
import app.trade.bean.OrderTypeBean
import app.trade.bean.TradeEvent
import app.ui.view.CharHelper
import app.util.NumberFormatUtils.parseDecimal
import app.util.getValue as readValue
import app.util.ClipboardHelper
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import trade.order.validation.DecimalScaler
import trade.order.validation.OrderForm
import trade.order.validation.OrderRequest as OrderParams
import trade.order.validation.ValidationResult
import trade.order.validation.validateOrder

/**
 * Subclasses supply ticket-specific behaviour through the open hooks and overridable fetch and
 * parameter methods, while this base owns the shared form state.
 */
abstract class TradeDelegateBase {

    /**
     * Read through isVisible and written only by collectVisibility; it starts true, so the ticket
     * shows before any source emits.
     */
    private val _visible = mutableStateOf(true)

    protected val defaultLabelConfig: OrderLabelInput.() -> Unit = {}

    /**
     * Suspends for as long as source keeps emitting, so the caller runs it in its own coroutine;
     * each value replaces the visibility flag.
     */
    protected suspend fun collectVisibility(source: Flow<Boolean>) {
        source.collect { _visible.value = it }
    }

    /**
     * Loads order and expiry types for symbol concurrently inside one coroutineScope; the returned
     * Results are discarded, and an exception thrown by either child cancels the other.
     */
    protected suspend fun setupData(symbol: String) {
        coroutineScope {
            val ret1 = async { fetchOrderTypeList(symbol) }
            val ret2 = async { fetchExpiryTypeList(symbol) }
            ret1.await()
            ret2.await()
        }
    }

    /**
     * Builds a block for OrderLabelInput. Inside it, limitPrice, stopPrice, orderNo and orderType
     * resolve to the receiver's own members, so the label uses the stopDecimal just assigned, not
     * this class's stopPrice state.
     */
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
            // Example: for orderType OCO with a stop of 12.5 the label is S@, then the formatted
            // 12.5, then @; OCOSL appends the formatted stop-limit after the second @; any other
            // type clears the label. An empty orderNo leaves the label untouched.
            label = if (type == "OCO") {
                "S@${NumberFormatUtils.format(stopPrice)}@"
            } else if (type == "OCOSL") {
                "SL@${NumberFormatUtils.format(stopPrice)}@${NumberFormatUtils.format(stopLimitDecimal)}"
            } else {
                ""
            }
        }
    }

    /**
     * A null detail is dropped, so onContractDetail overrides can rely on a value.
     */
    protected fun updateContractDetail(detail: ContractSpecDetailBean?) {
        if (detail != null) {
            onContractDetail(detail)
        }
    }

    open fun onContractDetail(detail: ContractSpecDetailBean) {}


    /**
     * Set only by fetchContractSpec. Reading quote before that throws, so code that may run early
     * checks hasSpec first.
     */
    private lateinit var _spec: ContractSpecBean
    private val dataSource  = ContractRepository()
    protected val quoteRequester  = PriceAlertRepository(1)
    /**
     * Uses the Main dispatcher, so coroutines launched here write Compose state and LiveData from
     * the main thread.
     */
    protected val scope = AppCoroutineScope(Dispatchers.Main)
    var orderMode: TradeEntry? = TradeEntry.Watchlist
        protected set
    /**
     * Becomes true once refreshPriceFromSpec has filled the price inputs; from then on, quote
     * updates that pass false no longer overwrite them.
     */
    var priceEdited: Boolean = false
        protected set

    private val loading = mutableStateOf(false)
    /**
     * Backs isConnected, which becomes O (open) when true and C (close) when false in the order
     * params.
     */
    private val autoFill = mutableStateOf(true)
    /**
     * Backs ready, which becomes side code 1 when true and 2 when false in the order params.
     */
    private val useMarket  = mutableStateOf(true)

    // Order types
    @JvmField
    val orderTypes = ArrayList<OrderTypeBean>()
    protected val selectedOrderType = mutableStateOf(OrderTypeBean("",""))

    // Expiry types
    @JvmField
    val expiryTypes = arrayListOf("DAY")
    /**
     * Starts as DAY, the only entry expiryTypes holds before a load; setSelectedIndex and market
     * selection in setQuantity change it.
     */
    protected val expiryType = mutableStateOf("DAY")

    // Form inputs
    var quantityText: String by mutableStateOf("1")
    val stopPrice = mutableStateOf(BigDecimal.ZERO)
    var priceText: String by mutableStateOf("0")
    var limitText: String by mutableStateOf("0")
    var triggerText: String by mutableStateOf("0")
    private val enabled  = mutableStateOf(true)

    // Quote panel; a quote update refills the prices unless they were already filled
    val orderForm = OrderForm { refreshPriceFromSpec(false) }
    /**
     * Receives the first failing step of setupData, or the spec-detail result when all earlier
     * steps succeed; it is exposed again as getExpiryTypes and stateLiveData.
     */
    val resultLiveData = MutableLiveData<Result>()
    /**
     * Buffered, so emitTradeEvent never suspends; trySend fails and the event is lost only when
     * the buffer is full.
     */
    val eventChannel = Channel<TradeEvent>(Channel.BUFFERED)
    var lastOrderType = ""
        private set

    /**
     * Each emission of the rise-red colour preference triggers onStateChanged so subclasses can
     * redraw; the collection lives as long as scope.
     */
    init {
        scope.launch {
            AppDataStore.getInstance().dataStore
                .readValue(AppDataStore.Keys.riseRedColorKey, true)
                .collect { onStateChanged() }
        }
    }

    // Controller Interface Implementations
    fun setupData(seriesCode: String, showLoading: Boolean) {
        loading.value = showLoading

        // The order matters. The spec must load first because both type lists are keyed by
        // quote.instrumentCode, and quote throws until it is set. Any failure is posted to
        // resultLiveData and ends the chain.
        scope.launch {
            // load contract spec at first
            val specResult = fetchContractSpec(seriesCode)
            if (specResult is Result.Failure) {
                resultLiveData.setValueSafely(specResult)
                return@launch
            }

            val instrumentCode = quote.instrumentCode
            // Each async is awaited before the next one starts, so expiry types load before order
            // types. Both finish before either result is checked, so an expiry failure is reported
            // ahead of an order-type failure.
            val expiryResult = async { fetchExpiryTypeList(instrumentCode) }.await()
            val orderTypeResult = async { fetchOrderTypeList(instrumentCode) }.await()
            if (expiryResult is Result.Failure) {
                resultLiveData.setValueSafely(expiryResult)
                return@launch
            }
            if (orderTypeResult is Result.Failure) {
                resultLiveData.setValueSafely(orderTypeResult)
                return@launch
            }

            // Subclass data loads only after the spec and both type lists succeed; the default
            // returns Success.
            val tradeDataResult = loadTradeData()
            if (tradeDataResult is Result.Failure) {
                resultLiveData.setValueSafely(tradeDataResult)
                return@launch
            }
            val detailResult = fetchContractSpecDetail()
            // The detail result is posted whether it succeeded or failed, and onSpecLoaded and
            // subscribePrice run in both cases.
            resultLiveData.setValueSafely(detailResult)
            onSpecLoaded()
            subscribePrice()
        }
    }

    /**
     * Writes the quantity input as given, with no placeholder check, and then notifies through
     * onQuantityUpdated rather than onStateChanged.
     */
    fun setMessage(value: String) {
        quantityText = value
        onQuantityUpdated()
    }

    fun setListener(listener: TradeEntry?) {
        orderMode = listener
    }

    fun setSymbol(value: String) {
        // The placeholders - and -- are ignored, leaving the price input and state unchanged.
        if (isValidValue(value)) {
            priceText = value
            onStateChanged()
        }
    }

    fun getContractSpec(): PriceAlertRepository {
        return quoteRequester
    }

    /**
     * Serves as the quantity step: the contract size, or one before a spec loads. refreshPrices
     * and cancelOrder round to it.
     */
    fun getLimitPrice(): BigDecimal {
        return if(hasSpec()) {
            quote.contractSizeOrOne
        }else BigDecimal.ONE
    }

    fun hasSpec(): Boolean {
        return ::_spec.isInitialized
    }

    fun isBuy(): Boolean {
        // Price access needs a loaded spec and quoteInfo reporting access; a null quoteInfo counts
        // as no access.
        return hasSpec() && quote.quoteInfo?.hasPriceAccess() == true
    }

    /** Quote updates apply once the spec is loaded (JVM name apart from the depth ticket's `isSell` property). */
    @JvmName("specLoaded")
    fun isSell(): Boolean = hasSpec()

    fun setAccount(value: String) {
        if (isValidValue(value)) {
            triggerText = value
            onStateChanged()
        }
    }

    fun clearOrder() {
        // Unparsable limit input returns early without notifying. Otherwise the value is rescaled
        // against the spec, which must already be loaded because quote is read.
        val num = parseDecimal(limitText)?: return
        val value = DecimalScaler.scale(num, quote).toPlainString()
        limitText = value

        onStateChanged()
    }

    // '-' while no spec is loaded
    val side: Char
        get() = if (hasSpec()) CharHelper.tradingCode(quote.seriesCode) else '-'

    fun setLoading(loading: Boolean) {
        this.loading.value = loading
    }

    fun setEnabled(enable: Boolean) {
        if(ready != enable) {
            useMarket.value = enable
        }
    }

    fun getOrderType(): ValidationResult {
        // Validation reads the selected order type and all four raw text inputs against the spec,
        // so it needs a loaded spec.
        return validateOrder(quote,
            selectedOrderType.value.orderType,
            quantityText, priceText, limitText, triggerText)
    }

    fun getExpiryTypes(): LiveData<Result> = resultLiveData

    fun isExpiryRequired(): Boolean {
        // Expiry choice matters only when more than one expiry is offered and the order is not
        // market (M).
        return expiryTypes.size > 1 && "M" != selectedOrderType.value.orderType
    }

    fun emitTradeEvent(event: TradeEvent) {
        Logger2.v("emitTradeEvent: $event")
        eventChannel.trySend(event)
    }

    /**
     * receiveAsFlow hands each event to only one collector, so two collectors split the events
     * between them.
     */
    fun getPositionState(): Flow<TradeEvent> = eventChannel.receiveAsFlow()

    fun refreshPrices() {
        // An unparsable quantity counts as zero.
        val quantity = parseDecimal(quantityText)?: BigDecimal.ZERO
        // Round to the quantity step
        val result = DecimalScaler.round(quantity, getLimitPrice())
        // Example: with a step of 100, a rounded result of 200 is written and reported, while a
        // result below 100 leaves quantityText as typed and sends no update.
        if (result.compareTo(getLimitPrice()) >= 0) {
            quantityText = result.toPlainString()
            onQuantityUpdated()
        }
    }

    val quote: ContractSpecBean
        get() = _spec

    fun resetForm() {
        lastOrderType = ""
    }

    val hasStop: Boolean
        get() = enabled.value

    fun submitOrder() {
        // Same steps as clearOrder, but rounds the limit input with scaleUp.
        var result = parseDecimal(limitText)?: return
        result = DecimalScaler.scaleUp(result, quote)
        limitText = result.toPlainString()
        onStateChanged()
    }

    val isValid: Boolean
        get() = loading.value
    val symbolName: String
        get() = triggerText

    fun cancelOrder() {
        val quantity = parseDecimal(quantityText)?: BigDecimal.ZERO
        // Rounds with the series' trading code as an extra argument. Unlike refreshPrices, the
        // result is written even when it falls below one step, and a missing spec throws.
        val result = DecimalScaler.roundTo(quantity,
            getLimitPrice(), CharHelper.tradingCode(quote.seriesCode))
        quantityText = result.toPlainString()
        onQuantityUpdated()
    }

    val stopPriceValue: BigDecimal
        get() = stopPrice.value
    val accountId: String
        get() = priceText

    fun clearStop() {
        // The trigger-input counterpart of submitOrder; unparsable input is left as typed.
        var result = parseDecimal(triggerText)?: return
        result = DecimalScaler.scaleUp(result, quote)
        triggerText = result.toPlainString()
        onStateChanged()
    }

    fun setStopEnabled(active: Boolean) {
        if(isConnected() != active) {
            autoFill.value = active
        }
    }

    fun getOrderTypes(): List<OrderTypeBean> {
        return orderTypes
    }

    fun getTitle(): String? =
        if (hasSpec()) quote.quoteInfo?.label else null

    fun getSelectedExpiry(): OrderTypeBean {
        return selectedOrderType.value
    }

    val ready: Boolean
        get() = useMarket.value

    fun getExpiryLabel(): String {
        return lastOrderType
    }

    fun setQuantity(index: Int) {
        // An out-of-range index is ignored. An unsupported type copies the invalid-order-type
        // message to the clipboard and keeps the current selection.
        val orderType = orderTypes.getOrNull(index)?: return
        if(!isSupportedOrderType(orderType.orderType)) {
            ClipboardHelper.copy(ResUtils.getString(R.string.td_invalid_order_type))
            return
        }
        selectedOrderType.value = orderType
        // Market orders reset expiry to DAY; any other type forces a refill of the price inputs
        // from the quote, even if they were already filled.
        if("M" == selectedOrderType.value.orderType) {
            expiryType.value = "DAY"
        } else {
            refreshPriceFromSpec(true)
        }

        // Runs in both branches, after the selection and any expiry or price change are in place.
        onOrderTypeUpdated()
    }

    fun clearQuantity() {
        val num = parseDecimal(priceText)?:return
        val result = DecimalScaler.scale(num, quote).toPlainString()
        priceText = result
        onStateChanged()
    }

    fun setSelectedIndex(index: Int) {
        val expiryType = expiryTypes.getOrNull(index)?: return

        // Writes only when the chosen expiry differs from the current one.
        if(getDisplayText() != expiryType) {
            this.expiryType.value = expiryType
        }
    }

    fun getOrderLabel(): String {
        return quantityText
    }

    val tradeStatus: OrderForm
        get() = orderForm
    val lastError: String
        get() = limitText

    fun refreshData() {
        val result = parseDecimal(triggerText)?: return
        DecimalScaler.scale(result, quote).let{
            triggerText = it.toPlainString()
            onStateChanged()
        }
    }

    fun setDescription(value: String) {
        if (isValidValue(value)) {
            limitText = value
            onStateChanged()
        }
    }

    fun loadData() {
        var result = parseDecimal(priceText)?: return
        result = DecimalScaler.scaleUp(result, quote)
        priceText = result.toPlainString()
        onStateChanged()
    }

    fun getDisplayText(): String {
        return expiryType.value
    }

    fun setVisible(visible: Boolean) {
        // Market orders carry no price, so no quote price is copied.
        if("M" == selectedOrderType.value.orderType) {
            return
        }
        // true copies the quote's max price and false its min price; going through setSymbol drops
        // placeholder values.
        setSymbol(if(visible) orderForm.getMaxPrice()
            else orderForm.getMinPrice())
    }

    val errors: List<String>
        get() = expiryTypes

    fun isConnected(): Boolean {
        return autoFill.value
    }

    // The chart's trading panel: inputs locked while a request runs; the feed applies to a tradable contract's topic
    val isLocked: Boolean
        get() = loading.value
    fun positionState(): Flow<TradeEvent> = getPositionState()
    fun isEnabled(): Boolean = isTradable()
    fun currentTopic(): String? = getTitle()

    // The amend screen's adapter (SharesDelegateAdapter) reads and sets these
    fun setHasStop(value: Boolean) { enabled.value = value }
    fun setStopActivated(value: Boolean) = setHasStop(value)
    /**
     * Empties the trigger input; unlike setAccount, no placeholder check applies.
     */
    fun clearAccount() {
        triggerText = ""
        onStateChanged()
    }
    fun clearSymbol() {
        priceText = ""
        onStateChanged()
    }
    val actions: List<String> get() = expiryTypes
    val isVisible: Boolean get() = _visible.value
    val seriesCode: String get() = if (hasSpec()) quote.seriesCode else ""
    val description: String get() = selectedOrderType.value.orderTypeDesc
    var listener: TradeEntry?
        get() = orderMode
        @JvmName("assignListener") set(value) = setListener(value)
    val eventFlow: Channel<TradeEvent> get() = eventChannel
    val stateLiveData: LiveData<Result> get() = resultLiveData

    // Hooks for subclasses
    open fun onStateChanged() = Unit
    /** The account's summary (balance) once loaded, for tickets that show it. */
    open fun onAccountSummaryLoaded(summary: model.AccountSummary) = Unit
    open fun onSpecLoaded()   = Unit
    open fun onOrderTypeUpdated() = Unit
    open fun onQuantityUpdated()  = Unit
    open fun onQuoteChanged() = Unit
    open fun resetData() = Unit
    /**
     * The default submits with no extra params block.
     */
    open fun placeOrder() = requestPlaceOrder(null)
    /**
     * Runs inside setupData after the type lists; a Failure stops the load before the spec detail.
     */
    open suspend fun loadTradeData(): Result = Result.Success

    /**
     * Called with the first detail entry when fetchContractSpecDetail succeeds with a non-empty
     * list.
     */
    open fun onOrderFormUpdated(detail: ContractSpecDetailBean) {}

    fun subscribePrice() {
        // Each guard logs and returns. The spec comes first, since isBuy, side and getTitle read
        // it, then price access, then an active price manager for this side, then a topic.
        if(!hasSpec()) {
            Logger2.w("Trade, cannot subscribe, get spec first")
            return
        }
        if(!isBuy()) {
            Logger2.i("Trade, cannot subscribe, no price access")
            return
        }

        val pmp = PMPManager2.getInstance()
        if(!pmp.isActive(side)) {
            Logger2.w("Trade, cannot subscribe, pmp[$side] inactive")
            return
        }

        val priceTopic = getTitle()
        if (priceTopic != null) {
            Logger2.i("Trade, subscribe: $priceTopic")
            pmp.subscribeItem(side, priceTopic, true)
        } else {
            Logger2.w("Trade, priceTopic is null")
        }
    }

    open fun buildNewOrderParams(
        quantity: BigDecimal?,
        paramsBlock: OrderParams.() -> Unit): Map<String, Any> {
        // Unparsable inputs are sent as zero rather than rejected.
        val priceDec = parseDecimal(priceText) ?: BigDecimal.ZERO
        val limitDec = parseDecimal(limitText) ?: BigDecimal.ZERO
        val trigDec = parseDecimal(triggerText) ?: BigDecimal.ZERO
        val action = side
        val spec = quote
        val orderType = selectedOrderType.value.orderType
        val buy = ready
        val expiry = getDisplayText()
        val open = isConnected()
        // Applied before paramsBlock, so a caller's block can override any of the three prices.
        val fillPrices: OrderParams.() -> Unit = {
            price = priceDec
            limitPrice = limitDec
            triggerPrice = trigDec
        }

        // Example: ready true, isConnected false and expiry GTD give side code 1, open/close C and
        // expiry GTD, alongside the spec's instrument and series codes.
        val params = OrderParams(
            action,
            spec.instrumentCode,
            spec.seriesCode,
            if (buy) 1 else 2,
            quantity ?: BigDecimal.ZERO,
            expiry,
            if (open) "O" else "C",
            orderType
        )
        params.fillPrices()
        params.paramsBlock()
        return params.toMap()
    }

    fun getPriceSymbol() : String =
        if (hasSpec()) quote.priceQuoteId else ""

    fun getOrderCode(): String =
        if (hasSpec()) quote.orderCode else ""

    // Fills the price inputs from the quote panel; without `changes` only until they were filled once
    fun refreshPriceFromSpec(changes: Boolean) {
        // Without changes, the first successful fill wins and later quote updates are ignored.
        if(!changes && priceEdited) return

        val form = orderForm
        val productType = form.productType
        // productType is the spec's trading code, set in fetchContractSpec. X and C use the max
        // price and then the min price. F, O and S try last, max, min, settle and previous close
        // in turn, and other codes skip settle.
        val result: BigDecimal? = if (productType == 'X' || productType == 'C') {
            parseDecimal(form.getMaxPrice())
                ?: parseDecimal(form.getMinPrice())
        } else if (productType == 'F' || productType == 'O' || productType == 'S') {
            parseDecimal(form.getLastPrice())
                ?: parseDecimal(form.getMaxPrice())
                ?: parseDecimal(form.getMinPrice())
                ?: parseDecimal(form.settlePrice.value)
                ?: parseDecimal(form.prevClosePrice.value)
        } else {
            parseDecimal(form.getLastPrice())
                ?: parseDecimal(form.getMaxPrice())
                ?: parseDecimal(form.getMinPrice())
                ?: parseDecimal(form.prevClosePrice.value)
        }

        // Example: an F product with no last price and a max of 10.5 writes 10.5 into the price,
        // limit and trigger inputs and marks them filled. When no source parses, nothing changes
        // and priceEdited keeps its value.
        result?.let{
            val priceTick = result.toPlainString()
            priceText = priceTick
            limitText = priceTick
            triggerText = priceTick
            priceEdited = true
            onStateChanged()

            // Decimal-priced codes also reset the stop price from the spec's ticks.
            if(hasSpec() && CharHelper.isDecimalPriced(CharHelper.tradingCode(quote.seriesCode))) {
                stopPrice.value = PriceRounding.priceFromTicks(quote)
            }
        }
    }

    fun isTradable(): Boolean = if (hasSpec()) quote.isTradable else false

    fun isGtdExpiry() = "GTD" == getDisplayText()

    open fun updateOrderTypes(types: List<OrderTypeBean>) {
        orderTypes.clear()
        orderTypes.addAll(types)

        // A supported type is preferred. When none is supported, the first entry is still selected
        // and the invalid-order-type message is copied. An empty list clears orderTypes but keeps
        // the previous selection.
        val selected = types.firstOrNull { isSupportedOrderType(it.orderType) } ?: types.firstOrNull()
        if (selected != null) {
            if(!isSupportedOrderType(selected.orderType)) {
                ClipboardHelper.copy(ResUtils.getString(R.string.td_invalid_order_type))
            }
            selectedOrderType.value = selected
        }
    }

    private suspend fun fetchExpiryTypeList(instrumentCode: String): Result {
        var outcome: Result = Result.Success
        val result = quoteRequester.fetchExpiryTypes(instrumentCode)

        // Both an API failure and a success with null data become ApiResult.Failure, so one
        // Failure branch below handles both.
        val specResult = when {
            result.isSuccess() -> {
                val responseBody = result.data
                responseBody?.let { ApiResult.Success(it) }
                    ?: ApiResult.Failure("Response data is null")
            }
            else -> {
                ApiResult.Failure(result.errorMessage(), result.error)
            }
        }

        if(specResult is ApiResult.Success) {
            // Only new codes are appended and the list is never cleared, so DAY stays first and
            // repeated loads keep the union of every loaded instrument's expiries.
            expiryTypes.addAll(specResult.value.filter { it !in expiryTypes })
            Logger2.d("fetchExpiryTypeList: $expiryTypes")
        }

        if(specResult is ApiResult.Failure) {
            Logger2.e("fetchExpiryTypeList error: ${specResult.msg}")
            outcome = Result.Failure(specResult.msg)
        }

        return outcome
    }

    private suspend fun fetchOrderTypeList(instrumentCode: String): Result {
        var outcome: Result = Result.Success
        val result = quoteRequester.fetchOrderTypes(instrumentCode)

        val specResult = when {
            result.isSuccess() -> {
                val responseBody = result.data
                responseBody?.let { ApiResult.Success(it) }
                    ?: ApiResult.Failure("Response data is null")
            }
            else -> {
                ApiResult.Failure(result.errorMessage(), result.error)
            }
        }

        if(specResult is ApiResult.Success) {
            updateOrderTypes(specResult.value)
        }

        if(specResult is ApiResult.Failure) {
            Logger2.e("fetchOrderTypeList error: ${specResult.msg}")
            outcome = Result.Failure(specResult.msg)
        }

        return outcome
    }

    open suspend fun fetchContractSpecDetail(): Result {
        var outcome: Result = Result.Success
        // Requires a loaded spec; side is passed as a one-character string.
        val result = dataSource.fetchDetail(quote.seriesCode, side.toString(), quote.tradeCode)

        val specResult = when {
            result.isSuccess() -> {
                val responseBody = result.data
                responseBody?.let { ApiResult.Success(it) }
                    ?: ApiResult.Failure("Response data is null")
            }
            else -> {
                ApiResult.Failure(result.errorMessage(), result.error)
            }
        }
        if(specResult is ApiResult.Success) {
            // Only the first detail entry is used; an empty list still counts as success.
            val specDetailBean = specResult.value.firstOrNull()
            if (specDetailBean != null) {
                onOrderFormUpdated(specDetailBean)
            }
        }

        if(specResult is ApiResult.Failure) {
            Logger2.e("fetchContractSpecDetail error: ${specResult.msg}")
            outcome = Result.Failure(specResult.msg)
        }

        return outcome
    }

    private suspend fun fetchContractSpec(seriesCode: String): Result {
        var outcome: Result = Result.Success
        val result = dataSource.fetchSpec(seriesCode)

        val specResult = when {
            result.isSuccess() -> {
                val responseBody = result.data
                responseBody?.let { ApiResult.Success(it) }
                    ?: ApiResult.Failure("Response data is null")
            }
            else -> {
                ApiResult.Failure(result.errorMessage(), result.error)
            }
        }
        if(specResult is ApiResult.Success) {
            // Assigning _spec here is what makes hasSpec true; the steps that follow read it
            // through quote.
            _spec = specResult.value
            stopPrice.value = PriceRounding.priceFromTicks(_spec)
            // Resets the quantity to one contract size each time a spec loads.
            quantityText = quote.contractSizeOrOne.toPlainString()
            val priceTopic = getTitle()
            // Without a topic, orderForm keeps its previous product type and topic.
            if (priceTopic != null) {
                orderForm.productType = side
                orderForm.priceTopic = priceTopic
            }
        }

        if(specResult is ApiResult.Failure) {
            Logger2.e("fetchContractSpec error: ${specResult.msg}")
            outcome = Result.Failure(specResult.msg)
        }

        return outcome
    }

    fun requestPlaceOrder(paramsBlock: (OrderParams.() -> Unit)?) {
        // An unparsable quantity aborts with a clipboard message before anything is sent.
        val quantity = parseDecimal(quantityText)
        if(quantity == null) {
            ClipboardHelper.copy(ResUtils.getString(R.string.td_invalid_quantity))
            return
        }

        // Create the order params
        val params = buildNewOrderParams(quantity, paramsBlock ?: {})

        // The params were built before the coroutine starts, so later edits to the inputs do not
        // reach this order.
        Logger2.v("==> NewOrderParams: $params")

        // Place the order
        scope.launch {
            // Progress(true) and Progress(false) bracket the request in both outcomes.
            // PlaceSuccess follows only on success, after lastOrderType records the submitted
            // type.
            emitTradeEvent(TradeEvent.Progress(true))
            val result = quoteRequester.placeOrder(params, orderMode, side)
            var success = true
            if(result.isSuccess()) {
                ClipboardHelper.copy(ResUtils.getString(R.string.td_submitted))
            } else {
                ClipboardHelper.copy(result.errorMessage())
                success = false
            }
            emitTradeEvent(TradeEvent.Progress(false))
            if (success) {
                lastOrderType = selectedOrderType.value.orderType
                emitTradeEvent(TradeEvent.PlaceSuccess)
            }
        }
    }

    companion object {
        /**
         * Rejects the display placeholders - and --, so the setters that check keep them out of
         * the text inputs.
         */
        fun isValidValue(s: String): Boolean {
            return "--" != s && "-" != s
        }

        /**
         * Only these codes can become the selection through setQuantity; updateOrderTypes still
         * selects an unsupported first entry when nothing else is offered.
         */
        fun isSupportedOrderType(orderType: String): Boolean {
            return when (orderType) {
                "S", "SL", "L", "M", "K", "OCO", "OCOSL", "S!", "SL!"-> true
                else -> false
            }
        }
    }
}
