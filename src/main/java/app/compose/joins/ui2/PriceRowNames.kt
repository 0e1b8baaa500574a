package app.trade.ui2

// The restart lambdas of the amend form's price rows (OrderPricesKt) under the names its functions create them by.
typealias LimitPriceLambda = TradeFormContent
typealias StopLimitPriceLambda = TradeTitleContent
typealias OrderFieldsLambda = TradeInputContent
typealias OrderFieldsEarlyReturnLambda = TradeInputFieldContent
