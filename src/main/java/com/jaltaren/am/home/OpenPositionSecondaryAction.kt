/*
 * Forwards the call to the bound HomeFragment's actionPositions and returns its result unchanged.
 * The receiver must be a HomeFragment or the cast throws.
 */
package com.jaltaren.am.home

import kotlin.jvm.internal.FunctionReferenceImpl

class OpenPositionSecondaryAction(
    arity: Int,
    receiver: Any,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {
    override fun invoke(): Any? = (receiver as HomeFragment).actionPositions()
}
