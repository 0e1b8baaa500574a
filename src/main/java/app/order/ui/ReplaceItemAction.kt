package app.order.ui

import app.order.bean.OrderFilterBean
import functions.ComposeFunction0
import kotlin.jvm.internal.Lambda

class ReplaceItemAction(private val item: OrderFilterBean,
    private val list: MutableList<OrderFilterBean>,
    private val position: Int) :

    Lambda<Unit>(0),
    ComposeFunction0<Unit>
{

    // Replaces the item at the position with a copy whose enabled flag is flipped
    override fun invoke() {
        val enabled =
            item.selected==false

        val newItem = OrderFilterBean(item.key,
            item.stringId,
            enabled)

        this.list[this.position] = newItem
    }
}
