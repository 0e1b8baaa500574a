package app.alert.ui

import app.trade.TradeFunction
import com.jaltaren.am.summary.SummaryFragment
import summary.bean.OpItem
import kotlin.jvm.internal.Lambda

/**
 * One click of a lowered list, by [kind] (written from its callers):
 * 2, a position's Trade in the contract dialog (ShowContractDialogHandler): the order ticket of the position's series;
 * 3, the symbol menu's action [data] run through its selector [owner] (OrderActionItemLambda).
 */
class ActionDispatchFunction(private val kind: Int, private val owner: Any?, private val data: Any?) : Lambda<Unit>(0), Function0<Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            2 -> TradeFunction(kind, owner as SummaryFragment, data as OpItem).invoke()
            3 -> (owner as (Any?) -> Unit)(data)
        }
    }
}
