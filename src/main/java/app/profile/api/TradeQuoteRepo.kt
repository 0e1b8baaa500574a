package app.profile.api

import app.base.BaseRepository
import app.profile.bean.OneClickTradingSettingsBean

class TradeQuoteRepo : BaseRepository() {
    var apiService: ProfileApi? = null

    /** Sends the one-click items' confirm setting (UpdateOneClickTradingSettings); one result. */
    fun updateQuoteConf(bean: OneClickTradingSettingsBean) = asFlow { bean.updateOneClickTradingSettings(this) }
    fun updateOneClickTrading(bean: OneClickTradingSettingsBean) = updateQuoteConf(bean)
}
