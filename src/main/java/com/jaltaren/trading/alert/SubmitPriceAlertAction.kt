/*
 * Guards alert submission against prices that would trigger at once. It parses three reference
 * prices from the view model's price info and picks one by the selected alert type's ordinal: 0
 * uses the entry price, 1 the limit price, 2 the profit price. The entered price is compared with
 * that reference according to the chosen condition. If it already lies on the triggering side, a
 * message is shown and nothing is sent. Otherwise callCreateOrAmend starts an amend or create
 * coroutine.
 */
package com.jaltaren.trading.alert

import app.amend.TradeParamFields
import app.alert.content.ComparisonOperator
import kotlinx.coroutines.launch
import app.util.ClipboardHelper
import androidx.lifecycle.lifecycleScope
import app.alert.ui.AmendAlertAction
import app.alert.ui.CreateAlertAction
import app.util.NumberFormatUtils

/**
 * Validates price input, checks it against the current price thresholds,
 * then launches the amend or create alert flow.
 */
internal class SubmitPriceAlertAction(private val receiver: PriceAlertActivity) : Function0<Unit> {

    override fun invoke() {
        val priceInput = NumberFormatUtils.parseDecimal(receiver.viewModel.priceInput.value)
        // Input that cannot be parsed skips all price checks and goes straight to create or amend.
        if (priceInput == null) {
            this.callCreateOrAmend()
            return
        }

        val currentPriceInfo = receiver.viewModel.exceptionHandler
        val askPrice = NumberFormatUtils.parseDecimal(currentPriceInfo.limitPriceValue())
        val bidPrice = NumberFormatUtils.parseDecimal(currentPriceInfo.entryPriceValue())
        val presetPrice = NumberFormatUtils.parseDecimal(currentPriceInfo.profitPriceValue())

        // True when the reference price for the selected type is missing. In that case the
        // comparisons are skipped and the alert is submitted; any other ordinal gives false.
        val triggerNow = when (receiver.viewModel.selectedAlertType.value.ordinal) {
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
            // For Higher, an entered price at or below the reference is blocked. Example: type 0,
            // input 100, entry price 105 gives 100 <= 105, so the message shows.
            if (receiver.viewModel.selectedCondition.value == ComparisonOperator.Higher) {
                val shouldTrigger = when (receiver.viewModel.selectedAlertType.value.ordinal) {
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

            // For Lower, an entered price at or above the reference is blocked. Example: input
            // 110, entry price 105 gives 110 >= 105, so the message shows.
            if (receiver.viewModel.selectedCondition.value == ComparisonOperator.Lower) {
                val shouldTrigger = when (receiver.viewModel.selectedAlertType.value.ordinal) {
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
        // isSubscribed selects amending the existing alert over creating a new one.
        if (receiver.viewModel.isSubscribed) {
            // Launched in the activity's lifecycleScope, so the coroutine is cancelled when the
            // activity is destroyed.
            receiver.lifecycleScope.launch { AmendAlertAction(receiver).execute() }
        } else {
            receiver.lifecycleScope.launch { CreateAlertAction(receiver).execute() }
        }
    }
}
