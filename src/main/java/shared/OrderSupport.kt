package shared

import app.order.bean.OrderWorkingBean

/** A lowered layout's compound key hash update under the name the working order row calls. */
typealias ComposeSupport = keyhash.KeyHashUpdater

/** A working order row's menu click: the chosen item's title with the row's order to [onAction] ([kind] is the lambda's id). */
class OrderActionHandler(@Suppress("unused") private val kind: Int, private val onAction: Function2<*, *, *>, private val order: OrderWorkingBean) :
    (String) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(title: String) = (onAction as (String, OrderWorkingBean) -> Unit)(title, order)
}
