package order

/** The ticket's delegate, as the trade screens' function references name it (`changeOrderQty`, `increaseOrderQty`). */
typealias OrderEntryViewModel = trade.delegate.TradeDelegateBase
