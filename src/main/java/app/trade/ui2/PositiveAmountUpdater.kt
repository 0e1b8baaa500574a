/*
 * Quantity-minus handler bound to an AmendOrderViewModel receiver. It parses the current quantity,
 * treating unparseable text as zero, lowers it by quantityStep through PriceMath.decreaseQuantity,
 * and writes the outcome to quantityState.
 */
package app.trade.ui2

import app.amend.AmendOrderViewModel
import java.math.BigDecimal
import app.compose.joins.FunctionRef as FunctionReferenceImpl
import orderutil.PriceMath
import parsing.Decimals

class PositiveAmountUpdater(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Unit> {
    override fun invoke() {
        val vm = receiver as AmendOrderViewModel
        val qty = Decimals.parseOrNull(vm.quantity()) ?: BigDecimal.ZERO
        val ret = PriceMath.decreaseQuantity(qty, vm.quantityStep)
        // A quantity that drops to zero or below clears the field
        vm.quantityState.value = if (ret <= BigDecimal.ZERO) {
            ""
        } else {
            // toPlainString keeps the stored text free of exponent notation such as 1E+3.
            ret.toPlainString()
        }
    }
}
