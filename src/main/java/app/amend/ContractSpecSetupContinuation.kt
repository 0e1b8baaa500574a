/*
 * Fetches contract spec details through the view model's repository and turns them into a map from
 * trading session to hour ranges in the view model. It also records the first detail as the
 * selected spec and emits true or false into the LiveData scope. The class wraps that load as a
 * suspend function object, so it can be passed where a `suspend (LiveDataScope<Boolean>) -> Unit`
 * block is expected.
 */
package app.amend

import androidx.lifecycle.LiveDataScope
import app.logging2.Logger2
import app.model2.Outcome

suspend fun LiveDataScope<Boolean>.setupData(viewModel: ContractSpecViewModel,
                                             instrumentName: String,
                                             tradeCode: String,
                                             orderType: String?) {
    // A null `orderType` is sent as an empty string.
    val response = viewModel.fetcher.fetchDetail(instrumentName, tradeCode, orderType.orEmpty())

    // A successful response with null data becomes a Failure. Null elements inside the list are
    // dropped.
    val outcome = if (response.isSuccess) {
        response.data?.filterNotNull()?.let { Outcome.Success(it) } ?: Outcome.Failure("Response data is null")
    } else {
        Outcome.Failure(response.errorMessage(), response.code)
    }

    when (outcome) {
        is Outcome.Success -> {
            val details = outcome.value

            // Clearing first means a reload replaces the old ranges instead of appending to them.
            viewModel.details.clear()

            //data model to showing data UI response
            details.forEachIndexed { index, detail ->
                if (index == 0)
                    // The first non-null detail becomes `selectedSpec` even if its times are
                    // skipped below.
                    viewModel.selectedSpec = detail

                val key = detail.tradingSession
                // Keeps only the text before the first colon, so "09:30" becomes "09". A time that
                // is null or has no colon makes the whole entry skipped.
                val start = detail.openTime?.takeIf { it.contains(":") }?.substringBefore(":")
                val end = detail.closeTime?.takeIf { it.contains(":") }?.substringBefore(":")

                if (start == null || end == null)
                    return@forEachIndexed

                // Another range for a session already present is appended on a new line, giving
                // for example "09 - 11\n13 - 15". The LinkedHashMap keeps sessions in the order
                // they were first seen.
                val value = if (viewModel.details.containsKey(key)) {
                    viewModel.details[key] + "\n" + "$start - $end"
                } else {
                    "$start - $end"
                }

                viewModel.details[key] = value
            }

            // `loading` is posted only on success. A failure emits false and leaves `loading`
            // unchanged.
            viewModel.loading.postValue(true)

            emit(true)
        }
        is Outcome.Failure -> {
            Logger2.e("fetchContractSpecDetail error: ${outcome.msg}")
            emit(false)
        }
    }
}

/** The contract spec page's load ([setupData]) as the block its activity hands to `asLiveData`. */
class ContractSpecSetupContinuation(
    private val viewModel: ContractSpecViewModel,
    private val instrumentName: String,
    private val tradeCode: String,
    private val orderType: String?,
) : suspend (LiveDataScope<Boolean>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<Boolean>) = scope.setupData(viewModel, instrumentName, tradeCode, orderType)
}
