/*
 * Function reference bound to a GeneralSetActivity. Invoking it casts the bound receiver back to
 * that activity and finishes it.
 */
package com.jaltaren.am.profile

import app.compose.joins.FunctionRef as FunctionReferenceImpl

class FinishGeneralSet(arity: Int, boundReceiver: Any, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Function0<Unit> {
    override fun invoke() {
        (this.receiver as GeneralSetActivity).finish()
    }
}
