package app.alert.ui

import extensions.delegateOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import app.logging2.Logger2

// Loads the contract spec (together with the amend summary when subscribed) and applies the topic on success.
internal suspend fun PriceAlertViewModel.setupData(scope: CoroutineScope, topic: String, code: Char) {
    val ret = if (!isSubscribed) fetchContractSpec(topic)
    else {
        val deferred1 = scope.async { fetchContractSpec(topic) }
        val deferred2 = scope.async { loadAmendSummary() }
        deferred1.await() && deferred2.await()
    }
    if (ret) {
        getPriceTopic()?.let {
            exceptionHandler.sign = code
            exceptionHandler.value = it
        } ?: Logger2.warn("PriceAlert setupData topic is null")
        subscribeToPriceAlert()
    }
    isLoading.delegateOf(ret)
}

/** The activity's setup: [setupData] for the series [topic] of product [code], launched by `tryLaunch`. */
class SetupDataCoroutine(private val viewModel: PriceAlertViewModel, private val topic: String, private val code: Char) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.setupData(scope, topic, code)
}

/** A failed setup is logged and the form stays on its loader. */
class SetupDataErrorHandler : suspend (CoroutineScope, Throwable) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, error: Throwable) = Logger2.e("PriceAlert setupData error", error)
}
