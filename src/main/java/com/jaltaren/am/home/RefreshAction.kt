package com.jaltaren.am.home

import kotlin.jvm.internal.FunctionReferenceImpl

/** The home dashboard pulled down: HomeFragment's refresh (greeting, and the page's data when logged in). */
class RefreshAction(
    arity: Int,
    receiver: Any,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {
    override fun invoke(): Any? = (receiver as HomeFragment).actionRefresh()
}
