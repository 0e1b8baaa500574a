package api

import app.base.BaseRepository
import app.countryinfo.UserSettings
import app.net.NetClients as ApiClients

class ContractRepository : BaseRepository() {
    val contractApi = if (UserSettings.getIsDemo()) {
        ApiClients.demoRetrofit().create(ContractApi::class.java)
    } else {
        ApiClients.liveRetrofit().create(ContractApi::class.java)
    }
}
