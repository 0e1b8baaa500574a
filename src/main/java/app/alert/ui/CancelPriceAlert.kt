/*
 * Cancels one price alert as the block given to a liveData builder: it executes
 * CancelPriceAlertContinuation on the view model's repository and emits one Outcome.
 */
package app.alert.ui

import alert.api.CancelPriceAlertContinuation
import androidx.lifecycle.LiveDataScope
import app.model2.Outcome
import app.model2.ResultBean
import app.model2.isSuccess
import app.compose.joins.execute

class CancelPriceAlert(
    private val viewModel: PriceAlertHistoryViewModel,
    private val alertId: String
) : suspend (LiveDataScope<Outcome<Any>>) -> Unit {

    override suspend fun invoke(scope: LiveDataScope<Outcome<Any>>) {
        val repository = viewModel.repository
        val response = repository.execute(CancelPriceAlertContinuation(alertId, repository, null)) as ResultBean<*>
        val outcome: Outcome<Any>
        if (response.isSuccess()) {
            val data = response.data
            // A successful response with null data is emitted as a Failure, so a Success never
            // carries null.
            outcome = if (data != null) Outcome.Success(data) else Outcome.Failure("Response data is null")
        } else {
            outcome = Outcome.Failure(response.errorMessage(), response.code)
        }
        scope.emit(outcome)
    }
}
