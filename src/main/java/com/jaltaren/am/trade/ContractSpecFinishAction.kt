package com.jaltaren.am.trade

/** The contract spec page's back button: closes the page. */
class ContractSpecFinishAction(private val activity: ContractSpecActivity) : () -> Unit {
    override fun invoke() = activity.finish()
}
