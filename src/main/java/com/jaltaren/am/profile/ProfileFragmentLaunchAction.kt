/*
 * Launches ProfileLogoutCoroutine in the lifecycle scope of the bound ProfileFragment, so the
 * coroutine is tied to that fragment's lifecycle.
 */
package com.jaltaren.am.profile

import coroutines.CoroutineLauncher
import app.compose.joins.FunctionRef as FunctionReferenceImpl
import lifecycle.LifecycleScopes
import app.profile.ui.ProfileLogoutCoroutine

class ProfileFragmentLaunchAction(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Unit {
    override fun invoke() {
        // The fragment only supplies the scope; the coroutine itself is given no reference to it.
        val fragment = receiver as ProfileFragment
        // Mask 3 leaves the context and start arguments at their defaults.
        CoroutineLauncher.launch(LifecycleScopes.scopeOf(fragment), null, null, ProfileLogoutCoroutine(2, null), 3)
    }
}
