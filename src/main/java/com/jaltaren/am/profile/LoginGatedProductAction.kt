/*
 * Runs a ProfileAction only for a logged-in user and otherwise navigates to the "/Login" route.
 * The bound ProfileFragment must be attached in the logged-out case, because requireContext throws
 * if it is not.
 */
package com.jaltaren.am.profile

import actions.ProfileAction
import app.compose.joins.FunctionRef as FunctionReferenceImpl
import app.navigation.RouteBuilder

class LoginGatedProductAction(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Unit {
    override fun invoke() {
        val fragment = receiver as ProfileFragment
        // The action is built on every call but is invoked only in the logged-in branch.
        val action = ProfileAction(fragment, 2)
        // Login state is read at click time, so a login or logout between clicks changes which
        // branch runs.
        val value = fragment.viewModel.isLoggedIn.value
        if (value) {
            action.invoke()
        } else {
            // Not logged in: open the login route instead.
            val context = fragment.requireContext()
            val builder = RouteBuilder("/Login")
            builder.navigate(context, -1)
        }
    }
}
