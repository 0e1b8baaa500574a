/*
 * Serves as a one-argument function reference that does one of two things, chosen by mode. The
 * single-argument constructor binds a SimpleTradeDelegate and passes string input to
 * changeOrderQty. The full constructor sets mode 1, in which the argument is cast to Throwable and
 * reported through the receiver.
 */
package app.trade.ui2

import app.ui.focus.ErrorSink
import app.compose.joins.FunctionRef as FunctionReferenceImpl
import trade.delegate.SimpleTradeDelegate

class OrderQtyChangeLambdaRef : FunctionReferenceImpl, Function1<Any?, Unit> {
    val mode: Int

    /**
     * In mode 1, invoke casts the receiver to ErrorSink whatever owner is passed here, so the
     * receiver must implement it.
     */
    constructor(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) :
        super(arity, receiver, owner, name, signature, flags) {
        mode = 1
    }

    constructor(delegate: Any?) :
        super(1, delegate, SimpleTradeDelegate::class.java, "changeOrderQty", "changeOrderQty(Ljava/lang/String;)V", 0) {
        mode = 0
    }

    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                val text = p1 as String
                (receiver as SimpleTradeDelegate).changeOrderQty(text)
            }
            else -> {
                val error = p1 as Throwable
                (receiver as ErrorSink).report(error)
            }
        }
    }
}
