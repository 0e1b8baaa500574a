package com.jaltaren.am.profile

import app.compose.joins.FunctionRef as FunctionReferenceImpl

/** About us: the rate-the-app row (`actionAdvice`, the activity being the context). */
class AboutUsBackAction(arity: Int, receiver: Any?, owner: Class<*>?, name: String?, signature: String?, flags: Int) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Unit {
    override fun invoke() {
        val activity = this.receiver as AboutUsActivity
        activity.actionAdvice(activity)
    }
}
