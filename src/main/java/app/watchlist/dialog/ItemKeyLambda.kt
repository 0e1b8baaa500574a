package app.watchlist.dialog

import o0O0oOO.OooOO0o_2
import kotlin.jvm.internal.Lambda

class ItemKeyLambda(
    val keyType: NullKeyLambda,
    val items: ArrayList<OrderAction>
) : Lambda<Any?>(1), OooOO0o_2<Int, Any?> {
    override fun invoke(index: Int): Any? {
        // Every item maps to a null value
        items.get(index)
        return null
    }

}
