/*
 * Cancels one order: invoke packs the order id with country code, email and device id, logs the
 * body, and posts it through the repository's API, returning the server's untyped result.
 */
package app.order.api

import app.countryinfo.UserSettings
import app.global.GlobalValue
import app.logging2.Logger2
import app.model2.ResultBean
import app.order.bean.OrderCancelBody

class CancelOrderCoroutine(private val orderId: String, private val repository: OrderRepository) : suspend () -> ResultBean<Any?> {
    override suspend fun invoke(): ResultBean<Any?> {
        val body = OrderCancelBody(
            UserSettings.getCountryCode(), orderId,
            UserSettings.email ?: "", GlobalValue.getInstance().deviceId
        )
        Logger2.d("cancelOrder, body=$body")
        val api = repository.getApi()
        return api.placeCancelOrder(body)
    }
}
