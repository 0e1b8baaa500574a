package app.home.api

import app.base.BaseRepository
import app.net.ServiceLocator

class HomeRepo : BaseRepository() {
    val api: HomeApi by lazy {
        ServiceLocator.getInstance().get(HomeApi::class.java)
    }
}
