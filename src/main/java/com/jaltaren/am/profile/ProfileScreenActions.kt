package com.jaltaren.am.profile

import app.profile.api.updateOneClickTradingSettings
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

// The settings activities' actions under the names their screens' function references name.

/** The theme page's save: keeps the chosen mode and closes. */
fun ThemeSetActivity.changeTheme() = ThemeSetActivity.saveThemeAndFinish(this)

/** About us: the logo's taps (five in a second open the debug page). */
fun AboutUsActivity.actionClickLogo() = DebugTapHandler(0, this, AboutUsActivity::class.java, "actionClickLogo", "actionClickLogo()V", 0)()

/** About us: asks the server for the newest version. */
fun AboutUsActivity.actionCheckVersion() = AboutUsStateObserver(0, this, AboutUsActivity::class.java, "actionCheckVersion", "actionCheckVersion()V", 0)()

/** About us: rate the app on its store page. */
fun AboutUsActivity.actionAdvice(context: android.content.Context) {
    runCatching { context.startActivity(android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse("market://details?id=${context.packageName}"))) }
}

/** About us: a terms document opens in the web page. */
fun AboutUsActivity.actionTerms(item: app.profile.bean.TermsItem) =
    AboutUsTermsHandler(1, this, AboutUsActivity::class.java, "actionTerms", "actionTerms(Lapp/profile/bean/TermsAndConditionsBean;)V", 0)(item)

// Trade & quote: the view model's states under the names the page reads, and the page's actions. The server keeps
// the confirm-before switches per account (UpdateOneClickTradingSettings: items 1 place, 2 amend, 3 cancel); one-click
// trading is all three off.

/** One-click trading: on while any confirmation is off. */
val app.profile.ui.TradeQuoteViewModel.oneClickTradeOpen get() = loading
val app.profile.ui.TradeQuoteViewModel.confirmPlaceOpen get() = tradingEnabled
val app.profile.ui.TradeQuoteViewModel.confirmAmendOpen get() = quoteAvailable
val app.profile.ui.TradeQuoteViewModel.confirmCancelOpen get() = marketOpen

/** Sends the confirm switches [items] set to [value]; once the server took them, [save] keeps them on the device. */
private fun TradeQuoteActivity.updateConfirms(items: List<Int>, value: Boolean, save: suspend app.countryinfo.AppDataStore.() -> Unit) {
    lifecycleScope.launch {
        val bean = app.profile.bean.OneClickTradingSettingsBean(items, value)
        val reply = app.profile.api.ProfileRepo().request { bean.updateOneClickTradingSettings(viewModel.quote) }
        if (reply.isSuccess) app.countryinfo.AppDataStore.instance.save() else app.util.ClipboardHelper.showError(reply.errorMessage())
    }
}

fun TradeQuoteActivity.onOneClickTradeStateChange() {
    val enable = !viewModel.oneClickTradeOpen.value
    val off = listOf(viewModel.tradingEnabled, viewModel.quoteAvailable, viewModel.marketOpen).mapIndexedNotNull { i, on -> if (on.value) null else i + 1 }
    if (enable) updateConfirms(listOf(1, 2, 3), false) { saveOneClickTrade(true) }
    else updateConfirms(off, true) { saveOneClickTrade(false) }
}

fun TradeQuoteActivity.onConfirmPlaceStateChange() = (!viewModel.tradingEnabled.value).let { on -> updateConfirms(listOf(1), on) { saveConfirmPlace(on) } }
fun TradeQuoteActivity.onConfirmAmendStateChange() = (!viewModel.quoteAvailable.value).let { on -> updateConfirms(listOf(2), on) { saveConfirmAmend(on) } }
fun TradeQuoteActivity.onConfirmCancelStateChange() = (!viewModel.marketOpen.value).let { on -> updateConfirms(listOf(3), on) { saveConfirmCancel(on) } }

/** The one-click trading terms page. */
fun TradeQuoteActivity.onOneClickTradeTerms() = TradeQuoteWebLauncher(0, this, TradeQuoteActivity::class.java, "onOneClickTradeTerms", "onOneClickTradeTerms()V", 0)()

/** The rise colour: red for rises ([red]) or green. */
fun TradeQuoteActivity.saveColor(red: Boolean) = TradeQuoteToggleAction(1, this, TradeQuoteActivity::class.java, "saveColor", "saveColor(Z)V", 0)(red)
