/*
 * Declares suspending calls to the profile and account endpoints, each naming its relative path in
 * an annotation and answering with a ResultBean. ProfileRepo builds an implementation through
 * NetFactory and calls it. Each request body is marked with OooO00o_2. getTermsAndConditions alone
 * takes no argument and carries OooO0o_2 rather than OooOOOO_2.
 */
package app.profile.api

import app.model2.ResultBean
import app.model2.TokenBody
import app.profile.bean.PushSettingsBean
import app.profile.bean.TermsAndConditionsBean
import app.profile.bean.OneClickTradingSettingsBean as TradeQuoteRepo
import app.profile.bean.UpdatePushSettingsBean
import app.profile.bean.WebNotificationSettingsBean

import o0OO.OooO00o_2
import o0OO.OooO0o_2
import o0OO.OooOOOO_2

interface ProfileApi {
    @OooOOOO_2("api/Login/Logout")
    suspend fun logout(@OooO00o_2 tokenBean: TokenBody): ResultBean<Int?>

    @OooO0o_2("api/Home/GetTermsAndConditions")
    suspend fun getTermsAndConditions(): ResultBean<List<TermsAndConditionsBean>?>

    /**
     * The body's type is OneClickTradingSettingsBean, imported here under the alias
     * TradeQuoteRepo.
     */
    @OooOOOO_2("api/Login/UpdateOneClickTradingSettings")
    suspend fun updateOneClickTradingSettings(@OooO00o_2 body: TradeQuoteRepo):ResultBean<Int?>

    @OooOOOO_2("api/TwoFA/UnbindDevice")
    suspend fun unbindDevice(@OooO00o_2 tokenBean: TokenBody):ResultBean<Int?>

    /**
     * The token and all three push flags travel together in one body.
     */
    @OooOOOO_2("api/Login/UpdatePushSettings")
    suspend fun updatePushSettings(@OooO00o_2 tokenBean: UpdatePushSettingsBean):ResultBean<Int?>

    @OooOOOO_2("api/Login/GetPushSettings")
    suspend fun getPushSettings(@OooO00o_2 tokenBean: TokenBody): ResultBean<PushSettingsBean?>

    /**
     * Unlike the other updates, this call answers with a Boolean rather than an Int.
     */
    @OooOOOO_2("api/Login/UpdateWebNotificationSettings")
    suspend fun updateWebNotificationSettings(@OooO00o_2 tokenBean: WebNotificationSettingsBean): ResultBean<Boolean?>
}
