/*
 * Takes the new toggle state and launches SaveColorRunner with it in the TradeQuoteActivity's
 * lifecycle scope. The activity is used only to supply that scope.
 */
package com.jaltaren.am.profile

import coroutines.CoroutineLauncher
import app.compose.joins.FunctionRef as FunctionReferenceImpl
import lifecycle.LifecycleScopes
import app.profile.ui.SaveColorRunner

class TradeQuoteToggleAction(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        val activity = receiver as TradeQuoteActivity
        // The flag is passed on as given; no current state is read or negated here.
        CoroutineLauncher.launch(LifecycleScopes.scopeOf(activity), null, null, SaveColorRunner(enabled, null), 3)
    }
}
