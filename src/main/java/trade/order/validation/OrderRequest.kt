/*
 * Collects an order ticket's inputs and turns them into the nested map sent as an order request.
 * toMap first zeroes or overwrites limitPrice and triggerPrice according to priceType. It then
 * builds the order fields from these properties and the user settings, adds fields that depend on
 * the market, and wraps the result with the device id. Because toMap changes the stored prices,
 * calling it again after changing priceType can send prices that were already cleared.
 */
package trade.order.validation

import app.countryinfo.UserSettings
import app.global.GlobalValue
import app.ui.view.isSettlement
import app.ui.view.isSlippage
import java.math.BigDecimal

class OrderRequest(val marketCode: Char, val securityCode: String, val productCode: String, val buySell: Int, val quantity: BigDecimal, val orderType: String,
                   val openClose: String, var priceType: String) {
    var limitPrice: BigDecimal = BigDecimal.ZERO
    var triggerPrice: BigDecimal = BigDecimal.ZERO
    val slippage: BigDecimal = BigDecimal.ZERO
    var currency: String? = null
    var date: String? = null
    var clientAccount: String? = null
    var paymentType: String? = null
    // The ticket's price input: a limit order's limit price (limitPrice is then the stop-limit input)
    var price: BigDecimal? = null
    // A shares order's trading session (none for regular hours)
    var tradingSession: String? = null

    fun toMap(): Map<String, Any> {

        // Clear the prices that the price type does not use
        when (priceType) {
            "S", "S!" -> limitPrice = BigDecimal.ZERO
            "K", "L" -> {
                // If price is null, the limitPrice already stored is sent unchanged. With price
                // 12.5 and priceType "L", LimitPrice becomes 12.5 and StopPrice becomes 0.
                triggerPrice = BigDecimal.ZERO
                price?.let { limitPrice = it }
            }
            "M" -> {
                limitPrice = BigDecimal.ZERO
                triggerPrice = BigDecimal.ZERO
            }
        }

        // Missing email, currency and similar values become empty strings because the map holds
        // only non-null values.
        val orderMap: Map<String, Any> = mutableMapOf<String, Any>("AccountNo" to UserSettings.getAccountNo(),
                "OrderType" to priceType,
                "BuySell" to buySell,
                "InstrumentCode" to securityCode,
                "SeriesCode" to productCode,
                "OrderQuantity" to quantity,
                "LimitPrice" to limitPrice,
                "StopPrice" to triggerPrice,
                "ExpiryType" to orderType,
                "SenderLocation" to (UserSettings.email ?: ""),
                "OpenOrClose" to openClose)
                .apply {
                    // Settlement markets get currency, payment and expiry fields. The other
                    // markets get only the client account, plus slippage where the market supports
                    // it.
                    if (marketCode.isSettlement()) {
                        put("SettlementCurrency", currency ?: "")
                        put("PaymentType", paymentType ?: "")
                        put("FreeText04", clientAccount ?: "")
                        // ExpiryDate is present only for GTD orders, and other expiry types leave
                        // the key out.
                        if ("GTD" == orderType) put("ExpiryDate", date ?: "")
                        // The key is left out entirely when no session is set, rather than sent
                        // empty.
                        if (!tradingSession.isNullOrEmpty()) put("TradingSession", tradingSession!!)
                    } else {
                        if (marketCode.isSlippage()) put("MaxSlippage", slippage)
                        put("FreeText04", clientAccount ?: "")
                    }
                }

        // The order map sits under "Order", next to the device id under "SubAccount".
        return mapOf("SubAccount" to (GlobalValue.getInstance().deviceId ?: ""),
                "Order" to orderMap)
    }

}
