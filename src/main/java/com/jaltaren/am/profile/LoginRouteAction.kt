/*
 * Opens the "/Login" route with the bound ProfileFragment's context every time, with no isLoggedIn
 * check of the kind LoginGatedProductAction makes.
 */
package com.jaltaren.am.profile

import app.compose.joins.FunctionRef as FunctionReferenceImpl
import app.navigation.RouteBuilder

class LoginRouteAction(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Unit {
    override fun invoke() {
        // requireContext throws if the fragment is not attached.
        val context = (receiver as ProfileFragment).requireContext()
        val builder = RouteBuilder("/Login")
        builder.navigate(context, -1)
    }
}
