/*
 * Prepares an amend-order screen by loading the contract spec and the amend order summary in
 * parallel and recording in viewModel.setupDone whether both succeeded. Only on success does it
 * fill the view model's price formatter, number formatter, quote price states, step and
 * per-order-type permission flags, and then subscribe to price updates. As an operator extension
 * on CoroutineScope it must be invoked inside a scope, and both fetches run as children of that
 * scope.
 */
package app.amend

import app.logging2.Logger2
import java.math.RoundingMode
import java.text.NumberFormat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import app.lifecycle.LiveDataUtils

class AmendOrderSetup(
    private val viewModel: AmendOrderViewModel,
    private val productCode: String,
    private val side: Char,
    private val orderType: String
) {
    suspend operator fun CoroutineScope.invoke() {
        // Both fetches start at once, but the && below stops at a false first result without
        // awaiting the second, which keeps running in the scope.
        val deferred1 = async { viewModel.fetchContractSpec(productCode) }
        val deferred2 = async { viewModel.fetchAmendOrderSummary(side, orderType) }
        val onReady = deferred1.await() && deferred2.await()
        LiveDataUtils.update(viewModel.setupDone, onReady)
        // A failed fetch skips everything below, so the formatters and price states keep whatever
        // values they held before.
        if (onReady) {
            (if (viewModel.amendSpecBean != null) viewModel.amendSpec.topicResult()?.topicName() else null)
                ?.let {
                    viewModel.priceFormatter.apply {
                        this.sign = side
                        this.value = it
                    }
                } ?: run {
                Logger2.warn("AmendOrder setupData topic is null")
            }
            // Fraction digits follow the spec's decimals, so with decimals 2 the value 1234.5
            // formats as "1234.50" with no grouping separators.
            viewModel.formatter = NumberFormat.getNumberInstance().apply {
                val scale = viewModel.amendSpec.spec.decimals
                minimumFractionDigits = scale
                roundingMode = RoundingMode.HALF_UP
                isGroupingUsed = false
            }
            viewModel.bidPriceState.value =
                viewModel.amendSpec.quote.bidPrice.toPlainString()

            viewModel.amendSpec.spec.let {
                viewModel.formatter.minimumFractionDigits = it.decimals
            }

            // The spec's defaultPrice is used only when amendPrice is null.
            viewModel.amendStep = viewModel.amendSpec.amendPrice
                ?: viewModel.specBean.defaultPrice
            viewModel.askPriceState.value = viewModel.formattedMinPrice
            viewModel.lastPriceState.value = viewModel.formattedMaxPrice
            viewModel.midPriceState.value =
                viewModel.formatPrice(viewModel.amendSpec.quote.midPrice)
            Logger2.debug("-> productCode: ${viewModel.pmp}, orderType: ${viewModel.orderType}")
            // Branches only ever set flags to true, so an order type not listed here leaves all
            // three flags as they were.
            when (viewModel.orderType) {
                "K" -> viewModel.askAllowed = true
                "L" -> viewModel.askAllowed = true
                "S" -> viewModel.bidAllowed = true
                "SL" -> {
                    viewModel.askAllowed = true
                    viewModel.bidAllowed = true
                }
                "S!" -> {
                    viewModel.bidAllowed = true
                }
                "SL!" -> {
                    viewModel.askAllowed = true
                    viewModel.bidAllowed = true
                }

                "OCO" -> {
                    viewModel.bidAllowed = true
                    viewModel.askAllowed = true
                }

                "OCOSL" -> {
                    viewModel.bidAllowed = true
                    viewModel.askAllowed = true
                    viewModel.lastAllowed = true
                }
            }
            viewModel.subscribePriceTopic()
        }
    }
}
