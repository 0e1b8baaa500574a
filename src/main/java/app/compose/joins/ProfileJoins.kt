package app.compose.joins

import app.base.BaseComponent

// The profile pages' calls in the forms the first commit writes them.

/** `listOf(item)` as the trade-quote coroutines call it: the one-click setting's items to send. */
object ContractConverter {
    fun convert(item: Int): List<Int> = listOf(item)
}

/** The loading indicator over the activity (`BaseComponent.attach`) until [hideLoading]. */
fun BaseComponent.showLoading() = BaseComponent.attach(this)
fun BaseComponent.Companion.showLoading(component: BaseComponent) = attach(component)
fun BaseComponent.hideLoading() = detach()
