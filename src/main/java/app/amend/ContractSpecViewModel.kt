/*
 * Holds the contract spec page's state: the repository used for fetching, a loading flag, the
 * session-to-hours map and the selected spec, whose getters fall back to defaults when nothing is
 * selected.
 */
package app.amend

import androidx.lifecycle.MutableLiveData
import api.ContractRepository
import app.base.BaseViewModel
import app.trade.bean.ContractSpecDetailBean
import app.ui.view.firstChar as toTypeCode
import java.math.BigDecimal

class ContractSpecViewModel : BaseViewModel() {
    val fetcher = ContractRepository()
    val loading = MutableLiveData<Boolean>()
    val details = LinkedHashMap<String, String>()

    var selectedSpec: ContractSpecDetailBean? = null

    /**
     * Gives '-' when no spec is selected or its `instrumentCode` is null.
     */
    val sideCode: Char
        get() = selectedSpec?.instrumentCode?.toTypeCode() ?: '-'

    fun getTickSize(): BigDecimal {
        return selectedSpec?.tickSize ?: BigDecimal.ZERO
    }

    /**
     * Returns the selected spec's `contractSize`, or ZERO when none is selected.
     */
    fun getLowerLimit(): BigDecimal {
        return selectedSpec?.contractSize ?: BigDecimal.ZERO
    }
}
