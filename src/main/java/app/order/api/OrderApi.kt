/*
 * Retrofit suspend methods for order endpoints; each posts its argument as the request body and
 * returns the response wrapped in ResultBean.
 */
package app.order.api

import app.model2.ResultBean
import app.order.bean.OrderBatchCancelBody
import app.order.bean.OrderCancelBody
import app.order.bean.OrderHistoryBean
import app.order.bean.OrderQueryBody
import app.order.bean.OrderWorkingBean
import retrofit2.http.Body
import retrofit2.http.POST

interface OrderApi {

    /**
     * Working and pending lists take the same body and item type; only the path differs.
     */
    @POST("/api/Order/GetWorkingOrderList")
    suspend fun getWorkingOrderList(@Body body: OrderQueryBody): ResultBean<List<OrderWorkingBean>>

    @POST("/api/Order/GetPendingOrderList")
    suspend fun getPendingOrderList(@Body body: OrderQueryBody): ResultBean<List<OrderWorkingBean>>

    @POST("/api/Order/GetOrderHistory")
    suspend fun getOrderHistory(@Body body: OrderQueryBody): ResultBean<List<OrderHistoryBean>>

    @POST("/api/Trade/PlaceCancelOrder")
    suspend fun placeCancelOrder(@Body body: OrderCancelBody): ResultBean<Any?>

    /**
     * Batch cancel yields a nullable Int, single cancel an untyped value.
     */
    @POST("/api/Trade/PlaceCancelOrders")
    suspend fun placeCancelOrders(@Body body: OrderBatchCancelBody): ResultBean<Int?>
}
