/*
 * Wraps the price-alert HTTP service for callers. Each suspend method builds a request body and
 * returns the service's ResultBean unchanged. The list calls post a TokenBody from createEmpty,
 * while the alert-id and alert-edit calls read the stored auth token themselves. The request
 * method turns any such call into a flow through the base class.
 */
package alert.api

import alert.bean.PriceAlertBean
import alert.bean.PriceAlertHistoryBean
import alert.bean.PriceAlertQueryBody
import app.base.BaseRepository
import app.countryinfo.UserSettings
import app.logging2.Logger2
import app.model2.ResultBean
import app.model2.TokenBody
import app.net.NetClients as NetFactory

class PriceAlertRepository : BaseRepository() {
    /**
     * This is chosen once, when the repository is built. Flipping UserSettings.isDemo later leaves
     * this instance on the backend it started with, so switching needs a new repository.
     */
    private val api: PriceAlertService =
        if (UserSettings.isDemo) {
            NetFactory
                .demoClient()
                .create(PriceAlertService::class.java)
        } else {
            NetFactory
                .liveClient()
                .create(PriceAlertService::class.java)
        }

    suspend fun getActivePriceAlert(): ResultBean<List<PriceAlertHistoryBean>> {
        val body = TokenBody.createEmpty()
        return api.getPriceAlertByUsername(body)
    }

    suspend fun getInactivePriceAlert(): ResultBean<List<PriceAlertHistoryBean>> {
        val body = TokenBody.createEmpty()
        return api.getInactivePriceAlertByUsername(body)
    }

    suspend fun getAmendPriceAlertSummary(alertId: String): ResultBean<PriceAlertBean> {
        val token = UserSettings.getAuthToken()
        // The map is the whole request body, so its keys are the field names the endpoint
        // receives; cancelPriceAlert sends the same two keys.
        val map = mapOf("Token" to token, "AlertId" to alertId)
        return api.getAmendPriceAlertSummary(map)
    }

    /** One request as a flow of its result ([asFlow]: network failures as result codes). */
    fun <T> request(block: suspend () -> ResultBean<T>) = asFlow(block)

    suspend fun getPriceAlertHistory(): ResultBean<List<PriceAlertHistoryBean>> {
        val body = TokenBody.createEmpty()
        return api.getPriceAlertHistoryByUsername(body)
    }

    suspend fun amendPriceAlert(param: PriceAlertBean): ResultBean<Boolean> {
        val token = UserSettings.getAuthToken()
        val body = PriceAlertQueryBody(param, token)
        // Log only the alert itself; the request body carries the auth token
        Logger2.d("amendPriceAlert: $param")
        return api.amendPriceAlert(body)
    }

    suspend fun createPriceAlert(param: PriceAlertBean): ResultBean<Int> {
        val token = UserSettings.getAuthToken()
        val body = PriceAlertQueryBody(param, token)
        // Log only the alert itself; the request body carries the auth token
        Logger2.d("createPriceAlert: $param")
        return api.createPriceAlert(body)
    }

    suspend fun cancelPriceAlert(alertId: String): ResultBean<Boolean> {
        val token = UserSettings.getAuthToken()
        val map = mapOf("Token" to token, "AlertId" to alertId)
        return api.cancelPriceAlert(map)
    }
}
