package pricealert

import alert.bean.PriceAlertHistoryBean
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.alert.ui.AlertItemContent
import androidx.compose.ui.Modifier
import app.banner.ShowItemTitle
import app.ui.refresh.NovaPullToRefreshBox

// The triggered alerts' list (written from the fragment's call; its lowered form in app/alert/ui waits, see README).

/**
 * The triggered alerts (logs): each row is the first commit's [AlertItemContent] (the alert's title over the time it was
 * triggered), as its lowered list `app.alert.ui.showAlertCard` hands them out (that list waits for uikit, see README).
 */
@Composable
fun Boolean.showAlertCard(list: List<PriceAlertHistoryBean>, onRefresh: () -> Unit) = NovaPullToRefreshBox(this, onRefresh, Modifier.fillMaxSize()) {
    @Suppress("UNCHECKED_CAST") val rows = AlertItemContent(list as MutableList<Any?>)
    if (list.isEmpty()) ShowItemTitle()
    else LazyColumn(Modifier.fillMaxSize()) { items(list.size) { rows.invoke(this, it, currentComposer, 0) } }
}
