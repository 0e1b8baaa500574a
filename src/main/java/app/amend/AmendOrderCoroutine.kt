/*
 * Builds an amend-order request from the view model's price text and the amend spec's parameters,
 * sends it through amendProcessor, and emits the result to the collector. The prices are parsed
 * first and packed into ValidationParams, which supplies the parsed order type and buy/sell. These
 * are then copied into an "Order" map nested beside the device id.
 */
package app.amend

import app.logging2.Logger2
import app.model2.Outcome
import app.ui.view.CharHelper
import app.countryinfo.UserSettings
import app.global.GlobalValue
import app.util.NumberFormatUtils
import kotlinx.coroutines.flow.FlowCollector
import trade.order.validation.ValidationParams
import java.math.BigDecimal

suspend fun AmendOrderViewModel.amendOrder(collector: FlowCollector<Outcome<OrderData>>) {
    // A null result from parseDecimal becomes zero, so the amend is still sent, with 0 in that
    // field.
    val orderQuantity = NumberFormatUtils.parseDecimal(bidPrice) ?: BigDecimal.ZERO
    val limitPrice = NumberFormatUtils.parseDecimal(askPrice) ?: BigDecimal.ZERO
    val stopPrice = NumberFormatUtils.parseDecimal(lastPrice) ?: BigDecimal.ZERO
    val stopLimitPrice = NumberFormatUtils.parseDecimal(midPrice) ?: BigDecimal.ZERO
    val instrumentCode = amendSpecBean.params.instrumentCode
    val productChar = CharHelper.firstChar(instrumentCode)
    val params = ValidationParams(
        productChar,
        amendSpecBean.params.orderId,
        orderType,
        amendSpecBean.params.buySell,
        amendSpecBean.params.instrumentCode,
        amendSpecBean.params.seriesCode,
        orderQuantity,
        limitPrice,
        stopPrice,
        amendSpecBean.params.expiryType
    )
    if (!CharHelper.isBlankSide(params.product)) {
        params.freeText04 = when (params.parsedOrderType) {
            "OCO" -> {
                "S@${NumberFormatUtils.formatPlain(params.limitPrice)}@"
            }

            "OCOSL" -> {
                "SL@${NumberFormatUtils.formatPlain(params.limitPrice)}@${
                    NumberFormatUtils.formatPlain(
                        stopLimitPrice
                    )
                }"
            }

            else -> {
                ""
            }
        }
    }
    params.maxSlippage = amendSpecBean.params.maxSlippage

    val orderParams = mutableMapOf(
        "RefOrderId" to params.refOrderId,
        "AccountNo" to UserSettings.getAccountNo(),
        "OrderType" to params.parsedOrderType,
        "BuySell" to params.parsedBuySell,
        "InstrumentCode" to params.instrumentCode,
        "SeriesCode" to params.seriesCode,
        "OrderQuantity" to orderQuantity,
        "LimitPrice" to limitPrice,
        "StopPrice" to stopPrice,
        "ExpiryType" to params.expiryType,
        "SenderLocation" to (UserSettings.email ?: "")
    )
    // FreeText04 is added for every product, while MaxSlippage is added only when hasMaxSlippage
    // accepts the product.
    orderParams["FreeText04"] = params.freeText04

    if (CharHelper.hasMaxSlippage(params.product)) {
        orderParams["MaxSlippage"] = params.maxSlippage
    }

    val amendParams = mapOf(
        "SubAccount" to GlobalValue.instance.deviceId,
        "Order" to orderParams
    )
    Logger2.info("===>>> AmendOrderParams: $amendParams")
    val response = amendProcessor.amendOrder(amendParams, productChar)

    // A success that carries null data is still reported as a Failure, so any Success that is
    // emitted holds non-null OrderData.
    val result =
        if (response.isSuccess) {
            val data = response.data
            if (data != null) {
                Outcome.Success(data)
            } else {
                Outcome.Failure("Response data is null")
            }
        } else {
            Outcome.Failure(response.errorMessage(), response.error)
        }

    // Each call emits exactly one Outcome. An exception thrown by amendOrder is not caught here.
    collector.emit(result)
}
