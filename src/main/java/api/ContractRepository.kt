package api

import app.countryinfo.UserSettings
import app.model2.ResultBean
import app.trade.bean.ContractSpecDetailBean

class ContractRepository(private val contractApi: ContractApi) {
    suspend fun getContractSpecDetail(
        code: String,
        type: String,
        quoteId: String
    ): ResultBean<List<ContractSpecDetailBean?>?>? {
        val params = mapOf(
            "SeriesCode" to code,
            "ProductType" to type,
            "PriceQuoteId" to quoteId,
            "Token" to UserSettings.token
        )
        return contractApi.getContractSpecDetails(params)
    }
}
