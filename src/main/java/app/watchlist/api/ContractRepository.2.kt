package app.watchlist.api

import app.base.BaseRepository
import app.countryinfo.UserSettings
import app.net.NetClients as ApiFactory
import o0O0oooO.Ooooo0o_2

class ContractRepository : BaseRepository() {

    private var myApi: ContractApi? = null

    // Created on first use against the demo or the live server
    val api: ContractApi
        get() {
            var tempApi = myApi
            if (tempApi == null) {
                tempApi = if (UserSettings.isDemo()) {
                    ApiFactory.demoRetrofit.create(ContractApi::class.java)
                } else {
                    ApiFactory.liveRetrofit.create(ContractApi::class.java)
                }
                myApi = tempApi
            }
            return tempApi
        }

    fun subscribeChart(
        wlId: String,
        seriesCode: String,
        instrumentCode: String = ""
    ): Ooooo0o_2<HeartBeatResult<ChartSubscriptionResponse?>> = asFlow {
        api.subscribeChart(
            SubscribeChartRequest(
                Token = UserSettings.getCountryCode(),
                WatchListId = wlId,
                SeriesCode = seriesCode,
                InstrumentCode = instrumentCode
            )
        )
    }
}
