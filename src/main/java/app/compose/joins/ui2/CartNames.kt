package app.trade.cart

/** The CFD ticket's delegate under the name `app.entityselect.SelectEntityLambda` takes it by. */
typealias CartState = trade.delegate.SimpleTradeDelegate
