/*
 * Wraps ContractApi to fetch contract specs, picking the demo or live client once, at
 * construction. fetchSpec and fetchDetail assert their results with !!, so a null response throws
 * NullPointerException. getContractSpecDetail returns the nullable result unchanged.
 */
package api

import app.base.BaseRepository
import app.countryinfo.UserSettings
import app.model2.ResultBean
import app.trade.bean.ContractSpecDetailBean
import app.net.NetClients as ApiClients

class ContractRepository : BaseRepository() {
    val contractApi = if (UserSettings.isDemo()) {
        ApiClients.demoRetrofit().create(ContractApi::class.java)
    } else {
        ApiClients.liveRetrofit().create(ContractApi::class.java)
    }

    suspend fun fetchSpec(seriesCode: String) = contractApi.getContractSpecBySeriesCode(mapOf("SeriesCode" to seriesCode, "Token" to UserSettings.token))!!
    suspend fun fetchDetail(code: String, type: String, quoteId: String) = getContractSpecDetail(code, type, quoteId)!!

    suspend fun getContractSpecDetail(
        code: String,
        type: String,
        quoteId: String
    ): ResultBean<List<ContractSpecDetailBean?>?>? {
        // Each request reads UserSettings.token at call time, so a token changed after
        // construction is still used.
        val params = mapOf(
            "SeriesCode" to code,
            "ProductType" to type,
            "PriceQuoteId" to quoteId,
            "Token" to UserSettings.token
        )
        return contractApi.getContractSpecDetails(params)
    }
}
