package app.profile.api

import app.base.BaseRepository

class TradeQuoteRepo : BaseRepository() {
    var apiService: ProfileApi? = null
}
