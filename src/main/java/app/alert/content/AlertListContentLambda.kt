package app.alert.content

import androidx.compose.runtime.MutableState
import app.alert.ui.ItemsContentFunction
import app.alert.ui.PriceAlertSpacerLambdas
import app.block.AlertSource
import alert.bean.PriceAlertHistoryBean
import app.base.ActionVector
import Oooo000.OooO00o
import Oooo000.OooO0OO
import app.watchlist.ui.ItemSelector
import com.jaltaren.trading.alert.ShowDetailDialogFunction
import kotlin.jvm.internal.Lambda

/**
 * One-argument lambdas of the alert list:
 *
 *  - kind 0: completion handler; sets the flag state to `false` unless the source
 *            reports completion.
 *  - kind 1: fills the lazy column with one row per alert, followed by a footer item.
 *  - other kinds: passes the list item at the given index to the [ItemSelector].
 */
class AlertListContentLambda(
    val kind: Int,
    val target: Any,
    val extra: Any,
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p0: Any?): Any? = when (kind) {
        0 -> {
            val source = target as AlertSource
            if (!source.isCompleted()) (extra as MutableState<Boolean>).value = false
            kotlin.Unit
        }
        1 -> {
            val scope = p0 as Oooo000.OooOoOO_2
            val actionVector = target as ActionVector<PriceAlertHistoryBean>
            val size = actionVector.size
            val contentType = o0000o0O.OooO0O0_2(actionVector, 1)
            val itemContent = ItemsContentFunction(actionVector, extra as ShowDetailDialogFunction, 0)
            scope.OooO0OO(size, null, contentType, OooooO0.OooO00o_2(-1091073711, itemContent, true))
            scope.OooO00o(null, null, PriceAlertSpacerLambdas.footerItem)
            kotlin.Unit
        }
        else -> {
            val targetValueList = target as ItemSelector
            targetValueList.invoke(
                (extra as List<*>)[(p0 as Number).toInt()] as app.column.ColumnEntity
            )
        }
    }
}
