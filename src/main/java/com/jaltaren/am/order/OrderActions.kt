package com.jaltaren.am.order

import androidx.lifecycle.liveData
import app.order.bean.OrderWorkingBean
import app.order.ui.CancelAllWorkingOrdersCoroutine
import app.order.ui.CancelOrderAction
import app.order.ui.OrderViewModel
import app.push.OrderStateBean

// The order tab's actions its screens are given (`fragment::actionFilterClick` ...), written from their callers: each
// runs the first commit's action class that holds its body.

fun OrderMainFragment.actionFilterClick() = ShowOrderFilterDialogAction(this).invoke()
fun OrderMainFragment.actionCancelAllClick() = CancelAllOrdersAction(this).invoke()

/** Cancel-all confirmed: the progress shows until the server answers (MainDialogObserver). */
fun OrderMainFragment.subscribePopEvent() = startLoading()

/** An order-state push passed the tab's filter (the order last operated): the lists follow the order's new state. */
fun OrderMainFragment.onOrderStateChanged(@Suppress("UNUSED_PARAMETER") state: OrderStateBean) = OrderMainViewModelInit(this).invoke()

/** Cancels the working orders (not the pending ones), answering the outcome once. */
fun OrderViewModel.toLiveData() = liveData(block = CancelAllWorkingOrdersCoroutine(this))

fun WorkingOrderFragment.actionAmendOrder(bean: OrderWorkingBean) = AmendOrderAction(this).invoke(bean)
fun WorkingOrderFragment.actionCancelOrder(bean: OrderWorkingBean) = WorkingOrderLaunchAction(this).invoke(bean)
fun WorkingOrderFragment.actionOrderConfirmSetting() = OpenTradeQuoteAction(this).invoke()
suspend fun WorkingOrderFragment.loadWorkingOrder(bean: OrderWorkingBean) = CancelOrderAction(this, bean).run()
