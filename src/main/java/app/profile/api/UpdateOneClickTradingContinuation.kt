package app.profile.api

import app.countryinfo.UserSettings
import app.logging2.Logger2
import app.net.NetClients as NetClient
import app.profile.bean.OneClickTradingSettingsBean

suspend fun OneClickTradingSettingsBean.updateOneClickTradingSettings(settingsHolder: TradeQuoteRepo) = run {
    Logger2.log("body: $this")
    // The API service is created on first use and kept on the repo
    (settingsHolder.apiService
        ?: (if (UserSettings.isDemo) NetClient.demoRetrofit() else NetClient.liveRetrofit())
            .create(ProfileApi::class.java).also { settingsHolder.apiService = it })
        .updateOneClickTradingSettings(this)
}
