/*
 * Sends the user's hide-RDS update through the client's priceAlertRepository. A failure is only
 * logged and a success does nothing, so the caller never learns the outcome.
 */
package app.marketdepth

import api.UpdateUserHideRdsCoroutine
import app.logging2.Logger2
import app.model2.Outcome
import app.model2.toOutcome
import app.compose.joins.execute

suspend fun RdsContinueCoroutine(viewModel: MarketDepthViewModel) {

    val result = viewModel.client.priceAlertRepository.execute(
        UpdateUserHideRdsCoroutine(viewModel.client.priceAlertRepository)
    )

    when (val outcome = result.toOutcome()) {
        is Outcome.Failure -> {
            Logger2.error("updateUserHideRDS failure: ${outcome.msg}")
        }

        is Outcome.Success<*> -> {}
    }

}
