/*
 * Holds the trading-session choices for an order ticket. fetchExtendedHours loads session options
 * from the repository, keeps the first option per code in orders and selects the first one, while
 * selectOrderType toggles extendedHoursAvailable and falls back to the "RTH" session when the
 * order type has no match. Setting selectedItem updates both the Compose state and the
 * sessionStatus LiveData. Each constructed instance becomes the one getInstance returns until
 * clear resets it.
 */
package app.amend

import api.TradeRepository as PriceAlertRepository
import androidx.compose.runtime.mutableStateOf as observableState
import app.logging2.Logger2
import app.model2.Outcome
import app.model2.toOutcome
import app.trade.bean.TradeSessionBean
import app.ui.view.CharHelper

class TradeSessionModel(
    private val repo: PriceAlertRepository
) {
    private val selectedItemState = observableState<TradeSessionBean?>(null)
    var selectedItem: TradeSessionBean?
        get() = selectedItemState.value
        set(value) {
            selectedItemState.value = value
            // postValue hands the value to the main thread later, so LiveData observers can see it
            // after Compose readers do.
            sessionStatus.postValue(value)
        }

    /** The session the ticket's order trades in, for the shares ticket's banner (`SessionStatusBanner`). */
    val sessionStatus = androidx.lifecycle.MutableLiveData<TradeSessionBean?>(null)

    /**
     * Also covers the instance getInstance builds itself, so repeated calls return that same one.
     */
    init {
        last = this
    }

    companion object {
        private var last: TradeSessionModel? = null

        /** The model of the ticket opened last (the shares ticket's banner reads its session). */
        @JvmStatic
        fun getInstance(): TradeSessionModel = last ?: TradeSessionModel(PriceAlertRepository())

        /** Forgets it (between tests). */
        fun clear() {
            last = null
        }
    }

    val extendedHoursAvailable = observableState(false)

    val orders = ArrayList<TradeSessionBean>()


    fun selectOrderType(orderTypeCode: String){
        val at = orders.indexOfFirst { it.orderType == orderTypeCode }
        // No match disables extended hours and reselects the RTH session; if orders holds no RTH
        // entry, selectedItem is left unchanged.
        if (at == -1) {
            extendedHoursAvailable.value = false
            orders.firstOrNull { "RTH" == it.code }?.let { selectedItem = it }
        } else {
            extendedHoursAvailable.value = true
        }
    }

    suspend fun fetchExtendedHours(productCode: String):app.model2.Result {
        // A code CharHelper rejects clears the selection and reports success without calling the
        // repository.
        return if (!CharHelper.isValidChar(CharHelper.toChar(productCode))) {
            selectedItem = null
            extendedHoursAvailable.value = false
            app.model2.Result.Success
        } else {
            when (val outcome = repo.fetchExtendedHours(productCode).toOutcome()) {
                is Outcome.Success -> {
                    val newOptions: List<TradeSessionBean> = outcome.value
                    // Orders are cleared only on success; a failure keeps the previous list and
                    // selection.
                    orders.clear()
                    // keep only the first option for each code
                    val set = HashSet<String>()
                    val list = ArrayList<TradeSessionBean>()
                    for (o in newOptions) {
                        // HashSet.add returns false for a code already seen, so for codes A, B, A
                        // only the first A and B are kept, in their original order.
                        if (set.add(o.code)) {
                            list.add(o)
                        }
                    }
                    orders += list
                    // Becomes null when the repository returned no options.
                    selectedItem = orders.firstOrNull()
                    app.model2.Result.Success
                }

                is Outcome.Failure -> {
                    Logger2.warn("fetchExtendedHours error: " + outcome.msg)
                    app.model2.Result.Failure(outcome.msg)
                }
            }
        }
    }

}
