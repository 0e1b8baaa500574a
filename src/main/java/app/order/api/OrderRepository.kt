/*
 * Holds one lazily built OrderApi client for the order calls.
 */
package app.order.api

import app.base.BaseRepository
import app.countryinfo.UserSettings
import app.net.NetClients as NetFactory

/**
 * 仓库层
 */
class OrderRepository : BaseRepository() {

    internal var api: OrderApi? = null

    // 按需创建，区分演示与正式环境
    fun getApi(): OrderApi {
        // Demo or normal client is chosen on first call only; resetting api to null forces a
        // rebuild.
        if (api == null) {
            api = if (UserSettings.isDemo())
                NetFactory.demo().create(OrderApi::class.java)
            else
                NetFactory.normal().create(OrderApi::class.java)
        }
        return api!!
    }
}
