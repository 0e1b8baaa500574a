package com.jaltaren.am.login

/** The disclaimer screen's close button: `activity::finish`. */
class DisclaimerFinishAction(private val activity: DisclaimerActivity) : () -> Unit {
    override fun invoke() = activity.finish()
}
