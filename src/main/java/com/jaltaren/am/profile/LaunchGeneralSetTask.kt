/*
 * Function reference bound to a GeneralSetActivity that, when invoked, starts clearCacheCoroutine
 * in that activity's lifecycleScope.
 */
package com.jaltaren.am.profile

import androidx.lifecycle.lifecycleScope
import app.profile.ui.clearCacheCoroutine
import kotlinx.coroutines.launch
import app.compose.joins.FunctionRef as FunctionReferenceImpl

class LaunchGeneralSetTask(arity: Int, boundReceiver: Any, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Function0<Unit> {
    override fun invoke() {
        // The receiver must be a GeneralSetActivity, or this cast throws ClassCastException.
        val activity = this.receiver as GeneralSetActivity
        // Launch returns at once, and the cache clearing is cancelled if the activity is destroyed
        // first.
        activity.lifecycleScope.launch {
            clearCacheCoroutine()
        }
    }
}
