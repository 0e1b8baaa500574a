package app.alert.content

import app.alert.ui.PriceAlertViewModel
import app.util.NumberFormatUtils
import trade.order.validation.DecimalScaler
import java.math.BigDecimal
import app.compose.joins.FunctionRef as FunctionReferenceImpl
import app.compose.joins.scaleTruncated

/**
 * Bound function reference that rescales the typed alert price with
 * [DecimalScaler.scaleTruncated] and writes it back; text that is not a number counts
 * as zero.
 */
class PriceRefreshFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<kotlin.Unit> {
    override fun invoke() {
        val vm = receiver as PriceAlertViewModel
        val price = NumberFormatUtils.parseDecimal(vm.getPriceInput()) ?: BigDecimal.ZERO
        vm.setPriceInput(
            DecimalScaler.scaleTruncated(price, vm.spec).toPlainString()
        )
    }
}
