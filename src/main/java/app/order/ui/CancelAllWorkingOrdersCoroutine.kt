/*
 * Cancels working orders from inside a LiveData builder. It collects order ids from the view
 * model, sends one batch cancel request through the repository and emits a single Outcome.
 */
package app.order.ui

import androidx.lifecycle.LiveDataScope
import app.model2.Outcome
import app.order.api.CancelAllOrdersCoroutine

class CancelAllWorkingOrdersCoroutine(
    private val viewModel: OrderViewModel
) : suspend (LiveDataScope<Outcome<*>>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<Outcome<*>>) {
        // Only orders whose checked flag is false are taken.
        val checkedOrders = viewModel.workingPendingOrders.filter { !it.checked }.map { it.orderId }
        // With no ids, no request is sent and nothing is emitted.
        if (checkedOrders.isEmpty()) return

        val response = viewModel.orderRepository.take(
            CancelAllOrdersCoroutine(ArrayList(checkedOrders), viewModel.orderRepository)
        )
        scope.emit(
            if (response.isSuccess)
                response.data?.let { Outcome.Success(it) }
                    ?: Outcome.Failure("Response data is null")
            else
                Outcome.Failure(response.errorMessage(), response.error)
        )
    }
}
