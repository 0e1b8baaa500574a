package com.jaltaren.am.order

import app.order.bean.OrderHistoryBean
import kotlin.jvm.internal.Lambda

/** A completed order's row clicked: its detail dialog (the lowered lists' `state as ShowDetailDialogAction`). */
class ShowDetailDialogAction(private val fragment: CompleteOrderFragment) : Lambda<Unit>(1), (OrderHistoryBean) -> Unit {
    override fun invoke(bean: OrderHistoryBean) = CompleteOrderDetailDialog.show(fragment.childFragmentManager, bean)
}
