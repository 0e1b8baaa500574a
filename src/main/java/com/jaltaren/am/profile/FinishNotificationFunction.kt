/*
 * Closes the notification settings page when invoked. The reference's receiver must be a
 * NotificationSetActivity, or the cast throws.
 */
package com.jaltaren.am.profile

import app.compose.joins.FunctionRef as FunctionReferenceImpl

/** The notification page's back button: `NotificationSetActivity::finish`. */
class FinishNotificationFunction(arity: Int, receiver: Any?, owner: Class<*>?, name: String?, signature: String?, flags: Int) :
    FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Unit {
    override fun invoke() {
        (this.receiver as NotificationSetActivity).finish()
    }
}
