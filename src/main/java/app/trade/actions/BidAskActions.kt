package app.trade.actions

/** The quote panel's bid and ask taps (`ChartOverlayLambda`'s quote row): the PMP panel's actions ([app.actions.PmpPopActionsHandler]). */
typealias BidAskActionFirst = app.actions.PmpPopActionsHandler
typealias BidAskActionSecond = app.actions.PmpPopActionsPane
