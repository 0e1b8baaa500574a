package refs

import app.trade.ui2.increaseOrderQty
import kotlin.reflect.KFunction0
import trade.delegate.TradeDelegateBase

/** The ticket's quantity plus (kind 2): one lot up. */
@Suppress("UNUSED_PARAMETER")
fun BoundFunctionRef(delegate: TradeDelegateBase, kind: Int): KFunction0<Unit> = delegate::increaseOrderQty
