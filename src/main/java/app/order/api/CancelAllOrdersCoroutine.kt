/*
 * Cancels several orders in one request: invoke builds a batch body from user settings and device
 * id, logs it, and posts it via the repository's API.
 */
package app.order.api

import app.countryinfo.UserSettings
import app.global.GlobalValue
import app.logging2.Logger2
import app.model2.ResultBean
import app.order.bean.OrderBatchCancelBody

class CancelAllOrdersCoroutine(private val orderIds: ArrayList<String>, private val repository: OrderRepository) : suspend () -> ResultBean<Int?> {
    override suspend fun invoke(): ResultBean<Int?> {
        // Country, email and device id are read at each call.
        val body = OrderBatchCancelBody(
            UserSettings.getCountryCode(),
            UserSettings.email ?: "",
            GlobalValue.getInstance().deviceId,
            orderIds
        )
        Logger2.d("cancelAllOrders, body=$body")
        val api = repository.getApi()
        return api.placeCancelOrders(body)
    }
}
