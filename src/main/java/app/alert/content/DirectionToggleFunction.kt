package app.alert.content

import app.alert.ui.PriceAlertViewModel
import app.compose.joins.FunctionRef as FunctionReferenceImpl

/**
 * Bound function reference for the check box on the alert screen: stores the new state,
 * sets the duration count to 5 when checked and 0 when not, and resets the time unit to
 * minutes.
 */
class DirectionToggleFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, kotlin.Unit> {
    override fun invoke(p0: Any?) {
        val vm = receiver as PriceAlertViewModel
        vm.isChecked.value = p0 as Boolean
        vm.setDurationCount(if (vm.isChecked.value != true) 0 else 5)
        vm.selectedTimeUnit.value = TimeUnit.Min
    }
}
