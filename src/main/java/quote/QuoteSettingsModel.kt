package quote

/** The trade & quote page's nav controller, as [app.profile.ui.NotificationSettingsContent] restarts `TradeContent` with it. */
typealias QuoteSettingsModel = androidx.navigation.NavHostController
