package com.jaltaren.trading.alert

import app.amend.TradeParamFields
import app.alert.content.ComparisonOperator
import coroutines.BuildersKt
import app.util.ClipboardHelper
import state.StateUtils
import app.alert.ui.AmendAlertAction
import app.alert.ui.CreateAlertAction
import app.util.NumberFormatUtils

/**
 * Validates price input, checks it against the current price thresholds,
 * then launches the amend or create alert flow.
 */
internal class SubmitPriceAlertAction(private val receiver: PriceAlertActivity) : Function0<Unit> {

    override fun invoke() {
        val priceInput = NumberFormatUtils.parseDecimal(receiver.viewModel.priceInput)
        if (priceInput == null) {
            this.callCreateOrAmend()
            return
        }

        val currentPriceInfo = receiver.viewModel.exceptionHandler
        val askPrice = NumberFormatUtils.parseDecimal(currentPriceInfo.limitPrice)
        val bidPrice = NumberFormatUtils.parseDecimal(currentPriceInfo.entryPrice)
        val presetPrice = NumberFormatUtils.parseDecimal(currentPriceInfo.profitPrice)

        val triggerNow = when (receiver.viewModel.selectedAlertType.ordinal) {
            0 -> {
                bidPrice == null
            }
            1 -> {
                askPrice == null
            }
            2 -> {
                presetPrice == null
            }
            else -> false
        }

        if (!triggerNow) {
            if (receiver.viewModel.selectedCondition == ComparisonOperator.Higher) {
                val shouldTrigger = when (receiver.viewModel.selectedAlertType.ordinal) {
                    0 -> {
                        priceInput.compareTo(bidPrice) <= 0
                    }
                    1 -> {
                        priceInput.compareTo(askPrice) <= 0
                    }
                    2 -> {
                        priceInput.compareTo(presetPrice) <= 0
                    }
                    else -> false
                }
                if (shouldTrigger) {
                    ClipboardHelper.showMessage(receiver.getString(TradeParamFields.td_alert_immediate_trigger_msg))
                    return
                }
            }

            if (receiver.viewModel.selectedCondition == ComparisonOperator.Lower) {
                val shouldTrigger = when (receiver.viewModel.selectedAlertType.ordinal) {
                    0 -> {
                        priceInput.compareTo(bidPrice) >= 0
                    }
                    1 -> {
                        priceInput.compareTo(askPrice) >= 0
                    }
                    2 -> {
                        priceInput.compareTo(presetPrice) >= 0
                    }
                    else -> false
                }
                if (shouldTrigger) {
                    ClipboardHelper.showMessage(receiver.getString(TradeParamFields.td_alert_immediate_trigger_msg))
                    return
                }
            }
        }

        this.callCreateOrAmend()
    }

    private fun callCreateOrAmend() {
        if (receiver.viewModel.isSubscribed) {
            BuildersKt.launch(StateUtils.lifecycleScope(receiver), null, null, AmendAlertAction(receiver, null), 3)
        } else {
            BuildersKt.launch(StateUtils.lifecycleScope(receiver), null, null, CreateAlertAction(receiver, null), 3)
        }
    }
}
