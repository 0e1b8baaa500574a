package alertdata

import alert.api.PriceAlertRepository
import alert.bean.PriceAlertHistoryBean
import app.model2.ResultBean

/** The triggered alerts' request (`GetPriceAlertHistoryByUsername`), as the logs page hands it to [PriceAlertRepository.request]. */
class PriceAlertHistoryCall(private val repository: PriceAlertRepository, @Suppress("UNUSED_PARAMETER") completion: Any?) :
    suspend () -> ResultBean<List<PriceAlertHistoryBean>> {
    override suspend fun invoke() = repository.getPriceAlertHistory()
}
