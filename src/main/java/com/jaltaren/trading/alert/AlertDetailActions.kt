package com.jaltaren.trading.alert

// The alert detail form's (app.alert.content.AlertDetailContent) callbacks, under the names it takes them by.

/** The form's submit: the activity's [SubmitPriceAlertAction] (internal, so taken as the function it is). */
typealias SubmitAlertAction = () -> Unit

/** The validity row's tap: the expiry date's picker (the activity's [ShowDatePickerFunction], taken as the function it is). */
typealias SelectValidityAction = () -> Unit
