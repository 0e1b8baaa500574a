/*
 * Flips the confirm-amend setting of a TradeQuoteActivity. It reads the current value from the
 * view model and launches a coroutine in the activity's lifecycle scope that applies the negated
 * value.
 */
package com.jaltaren.am.profile

import coroutines.CoroutineLauncher
import app.compose.joins.FunctionRef as FunctionReferenceImpl
import lifecycle.LifecycleScopes
import app.profile.ui.ConfirmAmendStateChange

class ConfirmAmendToggle(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Unit {
    override fun invoke() {
        val activity = receiver as TradeQuoteActivity
        val value = activity.viewModel.confirmAmendState.value
        // The value is negated before the launch, so a current true sends false to
        // ConfirmAmendStateChange even if the state changes while the coroutine waits.
        val z = !value
        CoroutineLauncher.launch(LifecycleScopes.scopeOf(activity), null, null, { ConfirmAmendStateChange(activity, z)() }, 3)
    }
}
