package com.jaltaren.am.chart

import android.webkit.WebView
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.chart.compose.ChartPanel
import app.chart.compose.ContractPickerViewModel
import app.webview.ProgressWebView
import app.webview.WebContentClient
import app.webview.rememberWebViewState
import app.ui.dialog.TopBar
import com.jaltaren.trading.R

/** The chart page's client: once the page has loaded, the chart is started with the contract ([ChartViewActivity.initChart]). */
class ChartPageClient(private val activity: ChartViewActivity) : WebContentClient() {
    override fun onPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)
        ChartViewActivity.initChart(activity)
    }
}

/**
 * The chart screen: the top bar (back, the contract's name, the menu: refresh, trade, switch contract; hidden in
 * landscape), the chart page at [url] in the activity's web view, and over it the contract picker or the trading panel.
 */
@Composable
fun ChartContent(url: String, activity: ChartViewActivity) {
    val webViewState = rememberWebViewState(url)
    val picker: ContractPickerViewModel = viewModel()
    val showPicker = remember { mutableStateOf(false) }
    val showTrade = remember { mutableStateOf(false) }
    val menuExpanded = remember { mutableStateOf(false) }
    val client = remember { ChartPageClient(activity) }
    Box(Modifier.fillMaxSize()) {
        Column(Modifier.fillMaxSize()) {
            if (!activity.isLandscape.value) {
                ChartTopBar(
                    activity.chartViewModel.bean?.displayName.orEmpty(), menuExpanded, FinishActivityAction(activity),
                    ReloadWebViewAction(activity), OpenTradeAction(activity, showTrade), SwitchContractAction(showPicker, picker),
                )
            }
            ProgressWebView(
                webViewState,
                Modifier.fillMaxSize(),
                true,
                { view -> // the page calls the activity's jsCallNative
                    activity.mWebView = view
                    view.addJavascriptInterface(activity, "jsBridge")
                },
                {},
                client,
            )
        }
        if (showPicker.value) {
            val lists = picker.contracts.value
            val listIndex = remember { mutableStateOf(activity.chartViewModel.selectedPair.first.coerceAtLeast(0)) }
            Box(Modifier.fillMaxSize().background(MaterialTheme.colorScheme.surface)) {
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
        if (showTrade.value) {
            app.soltazo.ChartContent(activity.tradeViewModel, { showTrade.value = false }, ChartDatePickerAction(activity), TradeActionHandler(activity))
        }
    }
}

@Composable
private fun ChartTopBar(
    title: String,
    menuExpanded: androidx.compose.runtime.MutableState<Boolean>,
    finishAction: FinishActivityAction,
    refreshAction: ReloadWebViewAction,
    tradeAction: OpenTradeAction,
    switchContractAction: SwitchContractAction,
) {
    Box {
        TopBar(
            title = { Text(title) },
            navigationIcon = { IconButton(onClick = finishAction) { Icon(Icons.Filled.ArrowBack, contentDescription = null) } },
            actions = { IconButton(onClick = { menuExpanded.value = !menuExpanded.value }) { Icon(Icons.Filled.MoreVert, contentDescription = stringResource(R.string.more)) } },
        )
        if (menuExpanded.value) {
            Column(Modifier.align(Alignment.TopEnd).padding(top = 44.dp).width(180.dp).background(MaterialTheme.colorScheme.surface)) {
                listOf(R.string.td_refresh to refreshAction, R.string.td_trade to tradeAction, R.string.td_switch_contract2 to switchContractAction)
                    .forEach { (label, action) ->
                        Text(stringResource(label), Modifier.fillMaxWidth().clickable { menuExpanded.value = false; action() }.padding(12.dp))
                    }
            }
        }
    }
}
