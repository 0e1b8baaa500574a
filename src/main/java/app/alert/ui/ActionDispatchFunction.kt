package app.alert.ui

import app.trade.TradeFunction
import com.jaltaren.am.summary.SummaryFragment
import summary.bean.OpItem
import kotlin.jvm.internal.Lambda

/**
 * One of the contract dialog's actions, by [kind] (written from its caller, ShowContractDialogHandler):
 * 2, a position's Trade (the dialog's first action): the order ticket of the position's series.
 */
class ActionDispatchFunction(private val kind: Int, private val owner: Any?, private val data: Any?) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        if (kind == 2) TradeFunction(kind, owner as SummaryFragment, data as OpItem).invoke()
    }
}
