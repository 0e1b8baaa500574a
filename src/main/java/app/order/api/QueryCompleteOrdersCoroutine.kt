/*
 * Fetches order history: invoke builds a query body from the country code and device id, logs it,
 * and posts it through the repository's API.
 */
package app.order.api

import app.countryinfo.UserSettings
import app.global.GlobalValue
import app.logging2.Logger2
import app.model2.ResultBean
import app.order.bean.OrderHistoryBean
import app.order.bean.OrderQueryBody

class QueryCompleteOrdersCoroutine(private val repository: OrderRepository) : suspend () -> ResultBean<List<OrderHistoryBean>> {
    override suspend fun invoke(): ResultBean<List<OrderHistoryBean>> {
        // No email or order ids are sent, only country and device.
        val body = OrderQueryBody(
            UserSettings.getCountryCode(),
            GlobalValue.getInstance().deviceId
        )
        Logger2.d("queryCompleteOrders, body=$body")
        val api = repository.getApi()
        return api.getOrderHistory(body)
    }
}
