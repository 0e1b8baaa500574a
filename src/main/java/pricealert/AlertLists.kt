package pricealert

import alert.bean.PriceAlertHistoryBean
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import com.jaltaren.trading.alert.LogsFragmentLoadFunction

/**
 * The triggered alerts (logs), the source form the fragment calls: the first commit's lowered list
 * `app.alert.ui.showAlertCard` (pull to refresh running the fragment's [LogsFragmentLoadFunction]; rows `AlertItemContent`).
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun Boolean.showAlertCard(list: List<PriceAlertHistoryBean>, onRefresh: () -> Unit) =
    app.alert.ui.showAlertCard(this, list as MutableList<Any?>, onRefresh as LogsFragmentLoadFunction, currentComposer, 0)
