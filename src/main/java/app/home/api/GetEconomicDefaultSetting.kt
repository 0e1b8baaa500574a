/*
 * Fetches the economic calendar's default settings through HomeRepo's HomeApi client.
 */
package app.home.api

import app.home.bean.EconomicSettingBean
import app.model2.ResultBean

suspend fun HomeRepo.getEconomicDefaultSetting(): ResultBean<EconomicSettingBean> {
    return api.getCalendarDefaultSetting()
}
