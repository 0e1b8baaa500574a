package com.jaltaren.am.profile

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

/** The same states under the names the switches' toggles read. */
val app.profile.ui.TradeQuoteViewModel.oneClickTradeState get() = loading
val app.profile.ui.TradeQuoteViewModel.placeState get() = tradingEnabled
val app.profile.ui.TradeQuoteViewModel.confirmAmendState get() = quoteAvailable
val app.profile.ui.TradeQuoteViewModel.confirmCancelState get() = marketOpen

fun TradeQuoteActivity.onOneClickTradeStateChange() = OneClickTradeToggle(0, this, TradeQuoteActivity::class.java, "onOneClickTradeStateChange", "onOneClickTradeStateChange()V", 0)()
fun TradeQuoteActivity.onConfirmPlaceStateChange() = PlaceStateToggle(0, this, TradeQuoteActivity::class.java, "onConfirmPlaceStateChange", "onConfirmPlaceStateChange()V", 0)()
fun TradeQuoteActivity.onConfirmAmendStateChange() = ConfirmAmendToggle(0, this, TradeQuoteActivity::class.java, "onConfirmAmendStateChange", "onConfirmAmendStateChange()V", 0)()
fun TradeQuoteActivity.onConfirmCancelStateChange() = ConfirmCancelToggle(0, this, TradeQuoteActivity::class.java, "onConfirmCancelStateChange", "onConfirmCancelStateChange()V", 0)()

/** The one-click trading terms page. */
fun TradeQuoteActivity.onOneClickTradeTerms() = TradeQuoteWebLauncher(0, this, TradeQuoteActivity::class.java, "onOneClickTradeTerms", "onOneClickTradeTerms()V", 0)()

/** The rise colour: red for rises ([red]) or green. */
fun TradeQuoteActivity.saveColor(red: Boolean) = TradeQuoteToggleAction(1, this, TradeQuoteActivity::class.java, "saveColor", "saveColor(Z)V", 0)(red)
