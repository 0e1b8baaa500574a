package app.alert.ui

import extensions.delegateOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import app.logging2.Logger2

// Loads the contract spec (together with the amend summary when subscribed) and applies the topic on success.
internal suspend fun PriceAlertViewModel.setupData(scope: CoroutineScope, topic: String, code: Char) {
    val ret = if (!isSubscribed) getContractSpec(topic)
    else {
        val deferred1 = scope.async { getContractSpec(topic) }
        val deferred2 = scope.async { getAmendPriceAlertSummary() }
        deferred1.await() && deferred2.await()
    }
    if (ret) {
        priceTopic?.let {
            exceptionHandler.code = code
            exceptionHandler.topic = it
        } ?: Logger2.warn("PriceAlert setupData topic is null")
        subscribeToPriceAlert()
    }
    isLoading.delegateOf(ret)
}
