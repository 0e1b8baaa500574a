/*
 * Zero-argument function reference that calls finish() on the SubscribeNewsActivity it was built
 * with. SubscribeNewsLambda uses it as the subscribe screen's close action.
 */
package com.jaltaren.am.home.news

import app.compose.joins.FunctionRef as FunctionReferenceImpl

class SubscribeFinishFunction(
    arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Unit> {
    override fun invoke() {
        (receiver as SubscribeNewsActivity).finish()
    }
}
