/*
 * Connects TradeQuoteActivity to the TradeContent UI. It reads four toggle values from the
 * activity's view model and passes activity methods as callbacks, so state changes go through the
 * activity while the toggles are read from its view model.
 */
package com.jaltaren.am.profile

import androidx.compose.runtime.Composable
import profileui.TradeContent

@Composable
fun TradeQuoteContent(activity: TradeQuoteActivity) {
    // The last argument, null, is positional and fills the parameter that follows
    // onOneClickTradeTerms in TradeContent.
    TradeContent(
        onBack = activity::finish,
        saveColor = activity::saveColor,
        oneClickTradeOpen = activity.viewModel.oneClickTradeOpen.value,
        confirmPlaceOpen = activity.viewModel.confirmPlaceOpen.value,
        confirmAmendOpen = activity.viewModel.confirmAmendOpen.value,
        confirmCancelOpen = activity.viewModel.confirmCancelOpen.value,
        onOneClickTradeStateChange = activity::onOneClickTradeStateChange,
        onConfirmPlaceStateChange = activity::onConfirmPlaceStateChange,
        onConfirmAmendStateChange = activity::onConfirmAmendStateChange,
        onConfirmCancelStateChange = activity::onConfirmCancelStateChange,
        onOneClickTradeTerms = activity::onOneClickTradeTerms,
        null,
    )
}
