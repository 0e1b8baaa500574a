/*
 * Serializes the order parameters to JSON, logs them with the entry, then sends them to the
 * TradeApi order call chosen by the product code. Each call is keyed by the entry's instrument
 * code. Unknown codes yield a local error result without any request.
 */
package api

import api.TradeRepository as PriceAlertRepository
import app.logging2.Logger2
import app.model2.ResultBean
import app.net.JsonSerializer
import app.trade.TradeEntry

suspend fun placeOrder(params: Map<String, Any>, entry: TradeEntry, product: Char, tradeApi: PriceAlertRepository): ResultBean<*> {
    val request = JsonSerializer.toJsonObject(params)
    Logger2.log("placeOrder, entry: $entry, params: " + request)
    var result: ResultBean<*>
    // 'F' and 'L' both go to the futures call.
    if (product == 'F') {
        result = (tradeApi.api as TradeApi).placeFuturesOrder(entry.instrumentCode, request)
    } else if (product == 'L') {
        result = (tradeApi.api as TradeApi).placeFuturesOrder(entry.instrumentCode, request)
    } else if (product == 'O') {
        result = (tradeApi.api as TradeApi).placeOptionOrder(entry.instrumentCode, request)
    } else if (product == 'S') {
        result = (tradeApi.api as TradeApi).placeComboOrder(entry.instrumentCode, request)
    } else if (product == 'X') {
        result = (tradeApi.api as TradeApi).placeForexOrder(entry.instrumentCode, request)
    } else if (product == 'C') {
        result = (tradeApi.api as TradeApi).placeCfdOrder(entry.instrumentCode, request)
    } else if (product == 'E' || product == 'T' || product == 'V' || product == 'W') {
        result = (tradeApi.api as TradeApi).placeSharesOrder(entry.instrumentCode, request)
    } else {
        // With product 'Z', the result carries code 1000 and the message "Invalid product: Z".
        result = ResultBean<Any?>(1000, "Invalid product: $product", null, null)
    }
    return result
}
