/*
 * Routes order-amendment requests to AmendOrderApi by a one-character product code. The demo or
 * live client is picked from UserSettings.isDemo once, when the repository is built, so an
 * existing instance ignores later changes to that flag.
 */
package api

import app.base.BaseRepository
import app.countryinfo.UserSettings
import app.model2.ResultBean
import app.net.JsonSerializer
import app.net.NetClients as NetClient
import app.trade.bean.AmendOrderSpecBean

class AmendOrderRepository : BaseRepository() {
    private val api: AmendOrderApi =
        if (UserSettings.isDemo) NetClient.demoClient().create(AmendOrderApi::class.java) else NetClient.liveClient().create(
            AmendOrderApi::class.java
        )

    suspend fun getAmendOrderSummary(
        orderId: String,
        product: Char
    ): ResultBean<AmendOrderSpecBean> {
        val params = mapOf(
            "Token" to UserSettings.token,
            "OrderId" to orderId
        )
        // 'X' goes to the Fx summary and 'C' to the Cfd one; every other code, including 'F' or
        // 'O', uses the general summary.
        if (product == 'X') {
            return api.getAmendOrderSummaryFx(params)
        }
        return if (product == 'C') {
            api.getAmendOrderSummaryCfd(params)
        } else api.getAmendOrderSummary(params)
    }

    suspend fun amendOrder(
        entryMap: Map<String, Any?>,
        product: Char
    ): ResultBean<String> {
        val jsonObject = JsonSerializer.toJsonObject(entryMap)
        // 'E', 'T' and 'V' reach the shares call through the nested when. Any other code, such as
        // 'Z', gets a local ResultBean with code 1000 and sends no request.
        return when (product) {
            'F', 'L' -> api.amendFuturesOrder(jsonObject)
            'O' -> api.amendOptionOrder(jsonObject)
            'S' -> api.amendComboOrder(jsonObject)
            'X' -> api.amendForexOrder(jsonObject)
            'C' -> api.amendCfdOrder(jsonObject)
            else -> when (product) {
                'E', 'T', 'V' -> api.amendSharesOrder(jsonObject)
                else -> ResultBean<String>(1000, "Invalid product: $product", null, null)
            }
        }
    }
}
