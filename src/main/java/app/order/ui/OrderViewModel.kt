/*
 * Backs an order screen with two order lists, working/pending and completed, each loaded by a
 * guarded coroutine job and then narrowed by the shared filter selections. A load fills the raw
 * list (workingPendingOrders or completedOrders), then reruns the matching filter, which publishes
 * the visible subset to its LiveData. setOrderFilters stores new selections and refilters both
 * cached lists without a new query. The fetch methods turn each repository ResultBean into a list
 * that is empty on failure. Loading flags are set at the start of each load and cleared at its end
 * or in its error handler, while collectors started in init follow login state and the
 * confirm-cancel setting for the view model's lifetime.
 */
package app.order.ui

import amend.ForwardingCollector
import androidx.lifecycle.viewModelScope
import app.amend.TradeParamFields
import app.base.BaseViewModel
import app.compose.graphics.mutableLiveData as createLiveData
import runtime.IoDispatcher
import app.countryinfo.AppDataStore
import app.global.GlobalValue
import app.logging2.Logger2
import app.model2.Outcome
import app.model2.ResultBean
import app.order.api.OrderRepository
import app.order.api.QueryCompleteOrdersCoroutine
import app.order.api.QueryPendingOrdersCoroutine
import app.order.api.QueryWorkingOrdersCoroutine
import app.order.bean.OrderFilterBean
import app.order.bean.OrderHistoryBean
import app.order.bean.OrderWorkingBean
import app.ui.view.CharHelper
import app.util.ClipboardHelper
import java.util.concurrent.CancellationException
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import app.countryinfo.UserSettings

class OrderViewModel : BaseViewModel() {
    //特殊单
    var isOcoOrder: Boolean = false

    //筛选状态管理
    var hasActiveFilter: Int = 0
    /**
     * Current load jobs for the two lists: a new request while one is still active is dropped
     * unless forceRefresh is set, in which case the old job is cancelled first.
     */
    private var pendingOrdersJob: Job? = null
    private var completedOrdersJob: Job? = null

    /**
     * Each fetch passes this same repository into its query object and then runs that object
     * through take.
     */
    val orderRepository = OrderRepository()

    val isInitializing =
        createLiveData(true, IoDispatcher)
    /**
     * Set true at the start of getWorkingPendingOrderList's job and false at its end or in its
     * error handler; isCompletedLoading does the same for getCompletedOrderList.
     */
    val isWorkingPendingLoading =
        createLiveData(false, IoDispatcher)
    val isCompletedLoading =
        createLiveData(false, IoDispatcher)


    /**
     * Each key is compared with the order's orderType, and every entry starts unselected, so
     * selections that begin as these lists filter nothing.
     */
    val orderTypeOptions: List<OrderFilterBean> = listOf(
        OrderFilterBean("L", TradeParamFields.td_limit, false),
        OrderFilterBean("M", TradeParamFields.td_market, false),
        OrderFilterBean("OCO", TradeParamFields.td_oco, false),
        OrderFilterBean("OCOSL", TradeParamFields.td_oco_stop_limit, false),
        OrderFilterBean("S", TradeParamFields.td_stop, false),
        OrderFilterBean("SL", TradeParamFields.td_stop_limit, false),
    )
    /**
     * Product filters match on one character: CharHelper.toChar(instrumentCode) is compared with
     * the key's first character, and for "TV" also with its second, so "TV" accepts 'T' or 'V'
     * while "L" accepts only 'L'.
     */
    val productTypeOptions: List<OrderFilterBean> = listOf(
        OrderFilterBean("F", TradeParamFields.td_futures, false),
        OrderFilterBean("L", TradeParamFields.td_lme_metals, false),
        OrderFilterBean("S", TradeParamFields.td_spreads, false),
        OrderFilterBean("X", TradeParamFields.td_forex_otc, false),
        OrderFilterBean("P", TradeParamFields.td_precious_metals_otc, false),
        OrderFilterBean("E", TradeParamFields.td_stocks, false),
        OrderFilterBean("TV", TradeParamFields.td_etfs, false),
        OrderFilterBean("O", TradeParamFields.td_options, false),
        OrderFilterBean("W", TradeParamFields.td_warrants, false),
    )
    /**
     * Keys are compared with orderStatus; a working/pending load stamps "P" and "W" itself, so on
     * that list only those two entries can match.
     */
    val orderStatusOptions: List<OrderFilterBean> = listOf(
        OrderFilterBean("W", TradeParamFields.td_status_working, false),
        OrderFilterBean("F", TradeParamFields.td_status_filled, false),
        OrderFilterBean("C", TradeParamFields.td_status_cancelled, false),
        OrderFilterBean("R", TradeParamFields.td_status_rejected, false),
        OrderFilterBean("P", TradeParamFields.td_status_pending, false),
        OrderFilterBean("E", TradeParamFields.td_status_expired, false),
        OrderFilterBean("BC", TradeParamFields.td_status_balance_cancelled, false),
        OrderFilterBean("Q", TradeParamFields.td_status_partial_filled, false),
    )

    /**
     * Set by selectOrder together with isOcoOrder; empty until an order is chosen.
     */
    var selectedOrderId = ""

    // The account the screen shows (CurrAccountWatcher resets the screen's state below when it changes)
    val currAccountFlow = GlobalValue.instance.loginState.map { UserSettings.getAccountNo() }.distinctUntilChanged()
    var pmId = ""
    var isApiError = false
    val crossUsePage = createLiveData(false, IoDispatcher)
    val smallMode = 0
    val crossMode = 0
    var modePos = smallMode
    var tableMode = crossMode
    val defaultPriceType = ""
    var priceType = defaultPriceType

    /**
     * Written by setOrderFilters: true only when both filter passes report an applied category.
     */
    val filterValid =
        createLiveData(false, IoDispatcher)

    /**
     * True when the last working/pending load returned any orders and hasActiveFilter is 0; for
     * example, 3 orders with hasActiveFilter = 1 still give false.
     */
    val hasWorkingOrders =
        createLiveData(false, IoDispatcher)

    //筛选条件
    var orderTypeSelected: List<OrderFilterBean> = orderTypeOptions
    var productTypeSelected: List<OrderFilterBean> = productTypeOptions
    var orderStatusSelected: List<OrderFilterBean> = orderStatusOptions

    // Working/Pending Orders List
    val workingPendingOrders = ArrayList<OrderWorkingBean>()
    /**
     * The filtered view the screen observes; workingPendingOrders keeps the unfiltered result so
     * the filters can change without a new query.
     */
    val workingPendingOrdersState =
        createLiveData(emptyList<OrderWorkingBean>(), IoDispatcher)

    // Completed Orders List
    val completedOrders = ArrayList<OrderHistoryBean>()
    /**
     * Filtered view of completedOrders, published by filterCompletedOrders.
     */
    val completedOrdersState =
        createLiveData(emptyList<OrderHistoryBean>(), IoDispatcher)

    // 公共 Flow
    val orderListFlow: StateFlow<String?> = GlobalValue.instance.lastError

    /**
     * Both collectors run in viewModelScope, so they stop when the view model is cleared, and each
     * is handed this instance to act on.
     */
    init {
        viewModelScope.launch {
            GlobalValue.instance.loginState.collect(ForwardingCollector(ResetStateCollector(this@OrderViewModel)))
        }

        viewModelScope.launch {
            AppDataStore.getInstance().getConfirmCancelFlow().collect(LoadingFlagCollector(this@OrderViewModel))
        }
    }

    /**
     * Maps the ResultBean to an Outcome, turning a success with null data into a failure with its
     * own message. Any failure yields an empty list and is logged and shown through
     * ClipboardHelper, unless the error is a CancellationException, so a cancelled load stays
     * silent. The pending and working fetches below follow the same steps.
     */
    suspend fun fetchCompletedOrderList(): List<OrderHistoryBean> {
        var orderList: List<OrderHistoryBean> = emptyList()
        val result: ResultBean<List<OrderHistoryBean>> =
            orderRepository.take(
                QueryCompleteOrdersCoroutine(orderRepository)
            )
        val outcome = if (result.isSuccess) {
            val data = result.data
            if (data != null) Outcome.Success(data) else Outcome.Failure("Response data is null")
        } else {
            Outcome.Failure(result.errorMessage(), result.error)
        }

        if (outcome is Outcome.Success) {
            orderList = outcome.data
        }

        if (outcome is Outcome.Failure) {
            if (outcome.error !is CancellationException) {
                val message = outcome.message
                Logger2.error("fetchCompletedOrderList failure: $message")
                ClipboardHelper.showMessage(message)
            }
        }

        return orderList
    }

    /**
     * Same steps with the pending-orders query; getWorkingPendingOrderList later marks each result
     * checked and sets its status to "P".
     */
    suspend fun fetchPendingOrderList(): List<OrderWorkingBean> {
        var orderList: List<OrderWorkingBean> = emptyList()
        val result: ResultBean<List<OrderWorkingBean>> =
            orderRepository.take(
                QueryPendingOrdersCoroutine(orderRepository)
            )
        val outcome = if (result.isSuccess) {
            val data = result.data
            if (data != null) Outcome.Success(data) else Outcome.Failure("Response data is null")
        } else {
            Outcome.Failure(result.errorMessage(), result.error)
        }

        if (outcome is Outcome.Success) {
            orderList = outcome.data
        }

        if (outcome is Outcome.Failure) {
            if (outcome.error !is CancellationException) {
                val message = outcome.message
                Logger2.error("fetchPendingOrderList failure: $message")
                ClipboardHelper.showMessage(message)
            }
        }

        return orderList
    }

    /**
     * Same steps with the working-orders query; getWorkingPendingOrderList sets each result's
     * status to "W".
     */
    suspend fun fetchWorkingOrderList(): List<OrderWorkingBean> {
        var orderList: List<OrderWorkingBean> = emptyList()
        val result: ResultBean<List<OrderWorkingBean>> =
            orderRepository.take(
                QueryWorkingOrdersCoroutine(orderRepository)
            )
        val outcome = if (result.isSuccess) {
            val data = result.data
            if (data != null) Outcome.Success(data) else Outcome.Failure("Response data is null")
        } else {
            Outcome.Failure(result.errorMessage(), result.error)
        }

        if (outcome is Outcome.Success) {
            orderList = outcome.data
        }

        if (outcome is Outcome.Failure) {
            if (outcome.error !is CancellationException) {
                val message = outcome.message
                Logger2.error("fetchWorkingOrderList failure: $message")
                ClipboardHelper.showMessage(message)
            }
        }

        return orderList
    }

    /**
     * Narrows completedOrders in three passes: status, then type, then product. Within one
     * category an order needs to match any selected entry; across categories it must pass every
     * category that has a selection; a category with nothing selected is skipped. Example: with
     * status W and F plus type L selected, a filled limit order is kept, but a working market
     * order is dropped at the type pass. Returns whether any category was applied.
     */
    fun filterCompletedOrders(
        orderStatusSelectedList: List<OrderFilterBean>,
        orderTypeSelectedList: List<OrderFilterBean>,
        productTypeSelectedList: List<OrderFilterBean>,
    ): Boolean {
        var hasActive = false
        var filteredList: List<OrderHistoryBean> = completedOrders

        if (orderStatusSelectedList.any { it.selected }) {
            filteredList = filteredList.filter { orderBean ->
                orderStatusSelectedList.any { statusBean ->
                    statusBean.selected && statusBean.key == orderBean.orderStatus
                }
            }
            hasActive = true
        }

        if (orderTypeSelectedList.any { it.selected }) {
            filteredList = filteredList.filter { orderBean ->
                orderTypeSelectedList.any { typeBean ->
                    typeBean.selected && typeBean.key == orderBean.orderType
                }
            }
            hasActive = true
        }

        // Example: an instrument code for which CharHelper.toChar gives 'V' matches only a
        // selected "TV", while one giving 'F' matches a selected "F".
        if (productTypeSelectedList.any { it.selected }) {
            filteredList = filteredList.filter { orderBean ->
                val instrumentCode = orderBean.instrumentCode
                productTypeSelectedList.any { productBean ->
                    productBean.selected &&
                            ((productBean.key.first() == CharHelper.toChar(instrumentCode)) ||
                            (productBean.key == "TV" && (productBean.key[0] == CharHelper.toChar(
                                instrumentCode
                            ) ||
                                    productBean.key[1] == CharHelper.toChar(instrumentCode))))

                }
            }
            hasActive = true
        }

        completedOrdersState.value = filteredList
        return hasActive
    }

    /**
     * Same three passes as filterCompletedOrders, run over workingPendingOrders and published to
     * workingPendingOrdersState.
     */
    fun filterWorkingPendingOrders(
        orderStatusSelectedList: List<OrderFilterBean>,
        orderTypeSelectedList: List<OrderFilterBean>,
        productTypeSelectedList: List<OrderFilterBean>,
    ): Boolean {
        var hasActive = false
        var filteredList: List<OrderWorkingBean> = workingPendingOrders

        if (orderStatusSelectedList.any { it.selected }) {
            filteredList = filteredList.filter { orderBean ->
                orderStatusSelectedList.any { statusBean ->
                    statusBean.selected && statusBean.key == orderBean.orderStatus
                }
            }
            hasActive = true
        }

        if (orderTypeSelectedList.any { it.selected }) {
            filteredList = filteredList.filter { typeBean ->
                orderTypeSelectedList.any { filterBean ->
                    filterBean.selected && filterBean.key == typeBean.orderType
                }
            }
            hasActive = true
        }

        if (productTypeSelectedList.any { it.selected }) {
            filteredList = filteredList.filter { orderBean ->
                val instrumentCode = orderBean.instrumentCode
                productTypeSelectedList.any { productBean ->
                    productBean.selected &&
                            ((productBean.key.first() == CharHelper.toChar(instrumentCode)) ||
                            (productBean.key == "TV" && (productBean.key[0] == CharHelper.toChar(
                                instrumentCode
                            ) ||
                                    productBean.key[1] == CharHelper.toChar(instrumentCode))))
                }
            }
            hasActive = true
        }

        workingPendingOrdersState.value = filteredList
        return hasActive
    }

    /**
     * Stores the selections first so later loads reuse them, then refilters both cached lists.
     * Both passes get the same lists, so their flags agree and filterValid is true whenever any
     * category has a selection.
     */
    fun setOrderFilters(
        orderStatusSelectedList: List<OrderFilterBean>,
        orderTypeSelectedList: List<OrderFilterBean>,
        productTypeSelectedList: List<OrderFilterBean>,
    ) {
        orderTypeSelected = orderTypeSelectedList
        productTypeSelected = productTypeSelectedList
        orderStatusSelected = orderStatusSelectedList

        val hasActive1 = filterWorkingPendingOrders(
            orderStatusSelectedList,
            orderTypeSelectedList,
            productTypeSelectedList
        )
        val hasActive2 = filterCompletedOrders(
            orderStatusSelectedList,
            orderTypeSelectedList,
            productTypeSelectedList
        )
        filterValid.value = hasActive1 && hasActive2
    }

    /**
     * A running job makes this call a no-op unless forceRefresh is set, in which case that job is
     * cancelled and the load starts over.
     */
    fun getCompletedOrderList(forceRefresh: Boolean) {
        if (completedOrdersJob?.isActive == true) {
            if (!forceRefresh) {
                Logger2.info("getCompletedOrderList in progress, ignore it")
                return
            } else {
                completedOrdersJob?.cancel()
            }
        }

        completedOrdersJob = tryLaunch({
            isCompletedLoading.value = true

            // The delay block and the query start together; awaiting both means the list is
            // replaced only after the slower of the two finishes.
            val orderDelayDeferred = async(block = CompletedOrderDelayCoroutine())

            val completedDeferred = async(block = CompletedDeferredCoroutine(this@OrderViewModel))

            orderDelayDeferred.await()
            val completedOrders = completedDeferred.await()

            // The list is replaced in place, then refiltered with the stored selections so the new
            // data appears already filtered.
            val list = this@OrderViewModel.completedOrders
            list.clear()
            list.addAll(completedOrders)

            filterCompletedOrders(orderStatusSelected, orderTypeSelected, productTypeSelected)

            isCompletedLoading.value = false

        }, { e ->
            if (e is CancellationException) {
                // Cancellation, including a forced refresh replacing this job, is logged only as a
                // warning.
                Logger2.warn("getCompletedOrderList job is cancelled")
            } else {
                Logger2.error("getCompletedOrderList error: ${e.message}")
            }
            // Cleared on both branches so a cancelled or failed load does not leave
            // isCompletedLoading true.
            isCompletedLoading.value = false
        })
    }

    /**
     * Uses the same job guard as getCompletedOrderList, but here the delay block is awaited before
     * either query starts, and the two queries then run concurrently.
     */
    fun getWorkingPendingOrderList(forceRefresh: Boolean) {
        if (pendingOrdersJob?.isActive == true) {
            if (!forceRefresh) {
                Logger2.info("getWorkingPendingOrderList in progress, ignore it")
                return
            } else {
                pendingOrdersJob?.cancel()
            }
        }

        pendingOrdersJob = tryLaunch({
            isWorkingPendingLoading.value = true

            val orderDelayDeferred = async(block = WorkingOrderDelayCoroutine())

            orderDelayDeferred.await()

            val pendingDeferred = async(block = PendingDeferredCoroutine(this@OrderViewModel))

            val workingDeferred = async(block = WorkingDeferredCoroutine(this@OrderViewModel))

            val pendingOrders = pendingDeferred.await()
            val workingOrders = workingDeferred.await()

            // Pending orders come first; each is marked checked and stamped "P", and working
            // orders are stamped "W". These stamps overwrite whatever status the query returned,
            // so the status filter sees only those two values.
            val combined = mutableListOf<OrderWorkingBean>()
            pendingOrders.forEach {
                it.checked = true
                it.orderStatus = "P"
            }
            combined.addAll(pendingOrders)
            workingOrders.forEach {
                it.orderStatus = "W"
            }
            combined.addAll(workingOrders)

            // Computed from the unfiltered combined list, before any filter pass.
            hasWorkingOrders.value = !(combined.isEmpty() || hasActiveFilter != 0)

            val list = this@OrderViewModel.workingPendingOrders
            list.clear()
            list.addAll(combined)

            filterWorkingPendingOrders(orderStatusSelected, orderTypeSelected, productTypeSelected)

            isWorkingPendingLoading.value = false
        }, { e ->
            if (e is CancellationException) {
                Logger2.warn("getWorkingPendingOrderList job is cancelled")
            } else {
                Logger2.error("getWorkingPendingOrderList error: ${e.message}")
            }
            isWorkingPendingLoading.value = false
        })
    }

    /**
     * isOcoOrder is true only for an exact case-insensitive "OCO", so "oco" counts but "OCOSL"
     * does not.
     */
    fun selectOrder(orderId: String, orderType: String) {
        selectedOrderId = orderId
        isOcoOrder = orderType.equals("OCO", ignoreCase = true)
    }

    /**
     * The continuation cast is unchecked because generic types are erased at runtime, so a caller
     * must pass one that expects List<OrderWorkingBean>.
     */
    companion object {
        /** [fetchPendingOrderList] as its lowered continuation (`FetchPendingOrderListContinuation`) calls it: the list, or
         *  COROUTINE_SUSPENDED and the continuation resumed with it. */
        @Suppress("UNCHECKED_CAST")
        fun fetchPendingOrderList(owner: OrderViewModel, continuation: kotlin.coroutines.Continuation<*>): Any? =
            suspend { owner.fetchPendingOrderList() }.startCoroutineUninterceptedOrReturn(
                continuation as kotlin.coroutines.Continuation<List<OrderWorkingBean>>)
    }
}
