package com.jaltaren.am.trade

import app.compose.joins.FunctionRef

import functions.ComposeFunction0

// Bound reference on TradeFragmentShares that opens the order type dialog.
class ReloadSharesRef(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int
) : FunctionRef(arity, boundReceiver, owner, name, signature, flags), ComposeFunction0<Unit> {
    override fun invoke(): Unit {
        (this.receiver as TradeFragmentShares).showOrderTypeDialog()
    }
}
