/*
 * Sends the user to the /Login route from the bound HomeFragment and returns Unit. requireContext
 * throws if the fragment is not attached.
 */
package com.jaltaren.am.home

import kotlin.jvm.internal.FunctionReferenceImpl
import app.navigation.RouteBuilder

/**
 * 👤 登入 / Login trigger
 * () -> Any
 */
class OpenLoginAction(
    arity: Int,
    receiver: Any,
    owner: java.lang.Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {
    override fun invoke(): Any? = with(receiver as HomeFragment) {
        RouteBuilder("/Login").navigate(requireContext(), -1)
        Unit
    }
}
