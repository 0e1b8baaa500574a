package com.jaltaren.am.trade

import androidx.compose.runtime.State
import app.ui.view.CharHelper
import trade.delegate.TradeDelegateBase

// The futures ticket's delegate under the names its OCO check calls: the quote's ask (the check waits for a price),
// the OCO's limit price (`accountId`, the ticket's price input) and stop price (`lastError`), the side.
internal fun TradeDelegateBase.getQuote(): State<*> = orderForm.ask
internal fun TradeDelegateBase.getAccountId(): String = accountId
internal fun TradeDelegateBase.getLastError(): String = lastError
internal fun TradeDelegateBase.isReady(): Boolean = ready

/** kotlin's `trim()` of the quote's text (here only: the orders' `CharHelper.trim` keeps a null). */
internal fun CharHelper.trim(text: Any?): String = text?.toString()?.trim().orEmpty()
