/*
 * Extends BaseRepository with the HomeApi that all the get extensions in this package call
 * through.
 */
package app.home.api

import app.base.BaseRepository
import app.net.NetClients as ServiceLocator

class HomeRepo : BaseRepository() {
    /**
     * Resolved from NetClients on first access, then reused for every later call.
     */
    val api: HomeApi by lazy {
        ServiceLocator.getInstance().get(HomeApi::class.java)
    }
}
