/*
 * Wraps SummaryApi for the account-summary screen and builds each POST body with
 * TokenSubAccBody.createDefault, so callers pass no arguments. Every method goes through getApi,
 * which creates the Retrofit service once and caches it. Only getPositionSummary and
 * getInstrumentList pass their call through take from BaseRepository, while the other methods
 * return the API result directly.
 */
package summary.api

import app.base.BaseRepository
import app.countryinfo.UserSettings
import app.model2.ResultBean
import app.net.NetClients as NetManager
import summary.bean.ClientFundBean
import summary.bean.CurrencyBean
import summary.bean.ExchangeRateBean
import summary.bean.OpenPositionBean
import summary.bean.OpenPositionInstrumentBean
import summary.bean.TokenSubAccBody

/**
 * 账户汇总页面
 */
class SummaryRepository : BaseRepository() {

    /**
     * Null until the first getApi call and never cleared, so the choice between demo and live
     * client stays fixed for this repository's lifetime.
     */
    private var api: SummaryApi? = null


    /**
     * 货币列表
     */
    suspend fun getCurrencyList(): ResultBean<List<CurrencyBean>> {
        return getApi().getCurrencyList()
    }

    /**
     * 货币汇率列表
     */
    suspend fun getExchangeRateList(): ResultBean<List<ExchangeRateBean>> {
        return getApi().getExchangeRateList()
    }


    /**
     * 获取账户详情
     */
    suspend fun getClientFund(): ResultBean<ClientFundBean> {
        // The body is rebuilt on each call, so it reflects the current settings and device id.
        return getApi().getClientFund(TokenSubAccBody.createDefault())
    }

    /**
     * 获取未平仓订单中所有的货币对的实时行情
     */
    suspend fun getInstrumentListByOpenPosition(): ResultBean<List<OpenPositionInstrumentBean>> {
        return getApi().getInstrumentListByOpenPosition(TokenSubAccBody.createDefault())
    }

    /** The open positions (Item1) and the closed quantities (Item2); network failures as result codes. */
    suspend fun getPositionSummary(): ResultBean<OpenPositionBean> = take { getApi().getOpenPositionList(TokenSubAccBody.createDefault()) }

    /** The specs of the instruments the account holds. */
    suspend fun getInstrumentList(): ResultBean<List<OpenPositionInstrumentBean>> = take { getInstrumentListByOpenPosition() }

    private fun getApi(): SummaryApi {
        return api ?: let {
            //是demo账号则使用auth接口
            val netApi = if (UserSettings.isDemo()) {
                NetManager.getAuth().create(SummaryApi::class.java)
            } else {
                // Non-demo accounts use the public client.
                NetManager.getPublic().create(SummaryApi::class.java)
            }

            api = netApi
            netApi
        }
    }
}
