package com.jaltaren.am.trade

/** The amend confirmation's Cancel (or dismissal): closes it. */
class ResetAmendFlagAction(private val activity: AmendOrderActivity) : () -> Unit {
    override fun invoke() {
        activity.disabledState.value = false
    }
}
