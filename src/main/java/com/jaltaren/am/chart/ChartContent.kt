/*
 * Builds the chart screen's Compose content: a full-size box holding the main chart panel, with
 * the contract picker or the trading panel drawn over it when their flags are set. The two flags
 * are remembered booleans. SwitchContractAction and OpenTradeAction set them true; the picker's
 * dismiss or a selection, and the trading panel's close lambda, set them false. The web view state
 * follows the URL, and the chart is started through the static initChart whenever its loading
 * state becomes Finished.
 */
package com.jaltaren.am.chart

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import app.chart.compose.ChartPanel
import app.chart.compose.ContractPickerViewModel
import app.webview.LoadingState
import app.webview.rememberWebViewState

/**
 * The chart screen: the first commit's [ChartPanel] (the top bar with its menu, or in landscape the menu button; the
 * chart page at [url] in the activity's web view, started once loaded), and over it the contract picker or the trading panel.
 */
@Composable
fun ChartContent(url: String, activity: ChartViewActivity) {
    val webViewState = rememberWebViewState(url)
    val picker: ContractPickerViewModel = viewModel()
    val showPicker = remember { mutableStateOf(false) }
    val showTrade = remember { mutableStateOf(false) }
    // Keyed on the loading state, so the effect runs again on each change of it and starts the
    // chart whenever the new state is Finished, as after the menu's reload.
    LaunchedEffect(webViewState.loadingState) {
        if (webViewState.loadingState is LoadingState.Finished) ChartViewActivity.initChart(activity)
    }
    Box(Modifier.fillMaxSize()) {
        ChartPanel(
            activity.isLandscape.value,
            activity.chartViewModel.bean?.displayName.orEmpty(),
            FinishActivityAction(activity),
            OpenTradeAction(activity, showTrade),
            ReloadWebViewAction(activity),
            SwitchContractAction(showPicker, picker),
            webViewState,
            { view -> // the page calls the activity's jsCallNative
                activity.mWebView = view
                // The view is stored before the bridge is added so that ReloadWebViewAction
                // reloads this same instance.
                view.addJavascriptInterface(activity, "jsBridge")
            },
            {},
            currentComposer,
            0,
        )
        if (showPicker.value) {
            val lists = picker.contracts.value
            // Remembered only while the picker is shown, so each opening starts again from the
            // chart's selected list; a negative index becomes 0.
            val listIndex = remember { mutableStateOf(activity.chartViewModel.selectedPair.first.coerceAtLeast(0)) }
            Box(Modifier.fillMaxSize().background(MaterialTheme.colorScheme.surface)) {
                // The list and item taps use getOrNull, so an index out of range does nothing; a
                // selection pairs the remembered list index with the tapped item's index.
                ChartPanel(
                    activity.chartViewModel.bean?.displayName,
                    picker.loading.value,
                    lists,
                    picker.watchItems.value,
                    activity.chartViewModel.selectedPair,
                    DismissPickerAction(showPicker),
                    { i -> listIndex.value = i; lists.getOrNull(i)?.let { FetchWatchItemsAction(picker)(it.listId) } },
                    { i -> picker.watchItems.value.getOrNull(i)?.let { SelectContractAction(activity, showPicker)(listIndex.value to i, it) } },
                )
            }
        }
        // Drawn after the picker, so it lies above it if both flags are set.
        if (showTrade.value) {
            app.soltazo.ChartContent(activity.tradeViewModel, { showTrade.value = false }, ChartDatePickerAction(activity), TradeActionHandler(activity))
        }
    }
}
