package validation

import androidx.compose.runtime.State
import trade.order.validation.ValidationResult
import trade.order.validation.validateOcoPrices

/**
 * The futures ticket's OCO check (`TradeFragmentFut.isAlertSuppressed`): its [limitPrice] and [stopPrice] against each
 * other and, by side, against the quote's [bid] or [ask] ([validateOcoPrices]).
 */
fun validateOco(limitPrice: String, stopPrice: String, bid: State<*>, ask: State<*>, isBuy: Boolean): ValidationResult =
    validateOcoPrices(limitPrice, stopPrice, ask.value as? String, bid.value as? String, isBuy)
