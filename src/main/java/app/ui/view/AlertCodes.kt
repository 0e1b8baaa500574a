package app.ui.view

// Price alerts: forex ('X') and CFDs ('C') have no trades of their own, so an alert on them has no "last" price.
val Char.isFirstAlertCode: Boolean get() = CharHelper.isBidLastType(this)

val Char.isSecondAlertCode: Boolean get() = CharHelper.isAltBidLastType(this)
