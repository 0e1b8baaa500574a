/*
 * When invoked as a no-argument function, it builds a LiveData from CheckVersionSuspendLambda for
 * the bound AboutUsActivity and observes it under that activity's lifecycle.
 */
package com.jaltaren.am.profile

import app.profile.ui.CheckVersionSuspendLambda
import callbacks.ActivityCallback
import app.compose.joins.FunctionRef as FunctionReferenceImpl
import livedata.LiveDataFactory

class AboutUsStateObserver(arity: Int, receiver: Any?, owner: Class<*>?, name: String?, signature: String?, flags: Int) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Unit {
    override fun invoke() {
        // The cast throws ClassCastException unless the bound receiver is an AboutUsActivity.
        val activity = this.receiver as AboutUsActivity
        val versionData = LiveDataFactory.liveData(CheckVersionSuspendLambda(activity, null))
        val callback = ActivityCallback(activity, 7)
        versionData.observe(activity, AboutUsActivity.ValueObserver(callback))
    }
}
