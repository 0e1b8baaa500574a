package com.jaltaren.am.trade

/** The amend screen's back: closes it. */
class FinishActivityAction(private val activity: AmendOrderActivity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
