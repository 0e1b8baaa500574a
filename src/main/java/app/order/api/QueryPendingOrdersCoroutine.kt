/*
 * Fetches pending orders with the same country-and-device query body used for history, logging it
 * before posting through the repository's API.
 */
package app.order.api

import app.countryinfo.UserSettings
import app.global.GlobalValue
import app.logging2.Logger2
import app.model2.ResultBean
import app.order.bean.OrderQueryBody
import app.order.bean.OrderWorkingBean

class QueryPendingOrdersCoroutine(private val repository: OrderRepository) : suspend () -> ResultBean<List<OrderWorkingBean>> {
    override suspend fun invoke(): ResultBean<List<OrderWorkingBean>> {
        val body = OrderQueryBody(
            UserSettings.getCountryCode(),
            GlobalValue.getInstance().deviceId
        )
        Logger2.d("queryPendingOrders, body=$body")
        val api = repository.getApi()
        // Returns working-order items, the type the working list endpoint also returns.
        return api.getPendingOrderList(body)
    }
}
