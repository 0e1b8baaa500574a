package actions

import androidx.compose.runtime.Composer
import app.trade.ui2.TradeScreenSingletons
import app.trade.ui2.decreaseOrderQty
import kotlin.reflect.KFunction0
import trade.delegate.TradeDelegateBase

/** The ticket's quantity minus (kind 2): one lot down. */
@Suppress("UNUSED_PARAMETER")
fun DelegateFunctionRef(delegate: TradeDelegateBase, kind: Int): KFunction0<Unit> = delegate::decreaseOrderQty

/** A selector row's trailing mark (kind 1: the order type row's). */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
class FieldTrailingContent(private val delegate: TradeDelegateBase, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) =
        (TradeScreenSingletons.selectorTrailing as (Composer, Int) -> Unit)(composer, 0)
}
