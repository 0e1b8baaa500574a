/*
 * Bound callable that rewrites the ask price of its AmendOrderViewModel receiver, stepping by the
 * specBean's tickSize.
 */
package app.trade.ui2

import app.amend.AmendOrderViewModel
import app.util.NumberFormatUtils
import app.compose.joins.FunctionRef as FunctionReferenceImpl
import trade.order.validation.DecimalScaler

/** 解析目前價格，減一個跳動價位後以普通字串寫回；無法解析時不變。 */
class PlainPriceFormatAction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Unit> {
    override fun invoke() {
        // Any other receiver, or null, makes this cast throw.
        val vm = receiver as AmendOrderViewModel
        val bd = NumberFormatUtils.parseDecimal(vm.askPrice) ?: return
        // toPlainString writes a result such as 1E+3 as 1000, never in exponent form.
        vm.askPriceState.value = DecimalScaler.stepDown(bd, vm.specBean.tickSize).toPlainString()
    }
}
