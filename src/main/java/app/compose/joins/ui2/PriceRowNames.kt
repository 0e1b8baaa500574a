package app.trade.ui2

// The restart lambdas of the amend form's price rows (OrderPricesKt) under the names its functions create them by.
typealias LimitPriceLambda = TradeFormContent
typealias StopLimitPriceLambda = TradeTitleContent
typealias OrderFieldsLambda = TradeInputContent
typealias OrderFieldsEarlyReturnLambda = TradeInputFieldContent

/** An instrument code's product type (the orders' `CharHelper.normalize` trims a note; here only). */
internal fun app.ui.view.CharHelper.normalize(code: String): Char = normalizeCode(code)
