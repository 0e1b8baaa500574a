package alert.api

import app.model2.ResultBean
import kotlin.coroutines.Continuation

/** The cancel request as the suspend block [CancelPriceAlert][app.alert.ui.CancelPriceAlert] hands the repository (its compiled lambda's name). */
class CancelPriceAlertContinuation(
    private val alertId: String,
    private val repository: PriceAlertRepository,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend () -> ResultBean<Boolean> {
    override suspend fun invoke(): ResultBean<Boolean> = repository.cancelPriceAlert(alertId)
}
