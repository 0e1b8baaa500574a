package api

import api.TradeRepository as PriceAlertRepository
import app.model2.TokenBody

suspend fun updateUserHideRDS(tradeApi: PriceAlertRepository): app.model2.ResultBean<Boolean> {
    val tokenBody = TokenBody.createEmpty()
    return (tradeApi.api as TradeApi).updateUserDetailHideRds(tokenBody)
}

/** The call as the depth page's RDS "continue" runs it through `execute`. */
class UpdateUserHideRdsCoroutine(private val tradeApi: PriceAlertRepository) : suspend () -> app.model2.ResultBean<Boolean> {
    override suspend fun invoke() = updateUserHideRDS(tradeApi)
}
