/*
 * Holds Compose-observable state for an amend-order screen and fills it from the shared SummaryMgr
 * instance. refreshOrders launches refreshDataCoroutine in viewModelScope, so it is cancelled when
 * the view model is cleared. publishState copies the repository's current values into the state
 * fields and replaces orderList with the repository's positions. Both methods return without doing
 * anything when the user is not logged in.
 */
package app.summary.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.global.GlobalValue
import app.summary.SummaryMgr
import kotlinx.coroutines.launch
import summary.bean.OpItem
import java.math.BigDecimal

class AmendOrderViewModel : BaseViewModel() {

    val repository: SummaryMgr = SummaryMgr.instance
    val loading: MutableState<Boolean> = mutableStateOf(false)
    /**
     * The currency is chosen once, at construction. It is the repository model's currency if
     * SummaryMgr is enabled, and otherwise fixed at USD. publishState never updates it.
     */
    val currency: MutableState<String> = mutableStateOf(if (SummaryMgr.isEnabled()) repository.model.currency else "USD")
    val orderNo: MutableState<String> = mutableStateOf("--")
    val orderType: MutableState<String> = mutableStateOf("--")
    val orderStatus: MutableState<String> = mutableStateOf("--")
    val price: MutableState<BigDecimal> = mutableStateOf(BigDecimal.ZERO)
    val quantity: MutableState<BigDecimal> = mutableStateOf(BigDecimal.ZERO)
    val filled: MutableState<BigDecimal> = mutableStateOf(BigDecimal.ZERO)
    val remaining: MutableState<BigDecimal> = mutableStateOf(BigDecimal.ZERO)
    val fee: MutableState<BigDecimal> = mutableStateOf(BigDecimal.ZERO)
    val total: MutableState<BigDecimal> = mutableStateOf(BigDecimal.ZERO)

    val minAmount: MutableState<List<Any>> = mutableStateOf(emptyList())

    val orderList = SnapshotStateList<OpItem>()
    /**
     * publishState clears and refills orderList under this lock, so two concurrent calls cannot
     * interleave and leave mixed contents. The single-value fields are written outside the lock.
     */
    val lock = Any()

    fun refreshOrders() {
        if (!GlobalValue.instance.isLoggedIn()) return
        viewModelScope.launch { refreshDataCoroutine() }
    }

    fun publishState() {
        if (!GlobalValue.instance.isLoggedIn()) return
        orderNo.value = repository.positionValueText
        orderType.value = repository.liabilityText
        orderStatus.value = repository.netValueText
        price.value = repository.convertedNetUpl
        quantity.value = repository.otherValue
        filled.value = repository.specialValue
        remaining.value = repository.fxValue
        fee.value = repository.totalValue
        total.value = repository.totalProfit
        synchronized(lock) {
            val positions = repository.positions
            orderList.clear()
            orderList.addAll(positions)
        }
    }
}
