package com.jaltaren.am.profile

// The trade & quote page's four switches under the names its lowered parts give them, in the page's order
// (TradeQuoteContent): one-click trading, confirm before place, amend, cancel.
typealias TradeQuoteFlagToggleA = OneClickTradeToggle
typealias TradeQuoteFlagToggleB = PlaceStateToggle
typealias TradeQuoteFlagToggleC = ConfirmAmendToggle
typealias TradeQuoteFlagToggleD = ConfirmCancelToggle
