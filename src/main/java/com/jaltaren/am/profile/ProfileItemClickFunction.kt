/*
 * Handles taps on the profile fragment's function list by looking up the tapped item, mapping its
 * link id to a configured URL and a title string, and opening that URL in the client portal web
 * activity. Users who are not logged in are sent to the login route instead.
 */
package com.jaltaren.am.profile

import android.content.Intent
import app.countryinfo.AppSettings
import app.collection.ItemLookup
import app.entityselect.Strings
import app.global.GlobalValue
import app.navigation.RouteBuilder

/** Profile 功能列表點擊處理 */
class ProfileItemClickFunction(private val receiver: ProfileFragment) : Function1<Int, Unit> {
    override fun invoke(id: Int) {
        val list = receiver.viewModel.items.value
        // An id that is not found in the current list ends the click with no action.
        val clickedItem = ItemLookup.findItem(id, list) ?: return
        var targetUrl: String? = null
        var defaultTitleId = 0
        // 標題內嘅換行係咪要轉成空格
        var singleLineTitle = false

        // Link ids other than 2, 3, 4, 9 and 10 leave the title id at zero, so the click does
        // nothing; for example, id 9 picks the fund deposit URL and a one-line title.
        when (clickedItem.linkId) {
            4 -> {
                // With no cached config the URL falls back to an empty string, so a matched item
                // still goes on to open the page.
                targetUrl = AppSettings.cachedConfig?.statementUrl ?: ""
                defaultTitleId = Strings.statement
            }
            3 -> {
                targetUrl = AppSettings.cachedConfig?.withdrawalUrl ?: ""
                defaultTitleId = Strings.withdrawal
            }
            9 -> {
                targetUrl = AppSettings.cachedConfig?.fundDeposit ?: ""
                defaultTitleId = Strings.fund_deposit
                singleLineTitle = true
            }
            10 -> {
                targetUrl = AppSettings.cachedConfig?.fundDepositHistory ?: ""
                defaultTitleId = Strings.fund_deposit_history
                singleLineTitle = true
            }
            2 -> {
                targetUrl = AppSettings.cachedConfig?.fxInvestUrl ?: ""
                defaultTitleId = Strings.fx_invest
                singleLineTitle = true
            }
        }

        if (defaultTitleId != 0 && targetUrl != null) {
            val context = receiver.requireContext()
            val rawString = receiver.getString(defaultTitleId)
            val plainTitle = if (singleLineTitle) rawString.replace("\n", " ") else rawString

            // 未登入就跳去登入頁
            if (!GlobalValue.instance.isLoggedIn) {
                RouteBuilder("/Login")
                    .navigate(context, -1)
                return
            }

            val intent = Intent(context, ClientPortalWebActivity::class.java)
            intent.putExtra("url", targetUrl)
            intent.putExtra("title", plainTitle)
            context.startActivity(intent)
        }
    }
}
