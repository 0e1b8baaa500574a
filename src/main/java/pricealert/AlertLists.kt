package pricealert

import alert.bean.PriceAlertHistoryBean
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.banner.ShowItemTitle
import app.ui.refresh.NovaPullToRefreshBox
import com.jaltaren.trading.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

// The price-alert history lists (written from the fragments' calls; the lowered lists in app/alert/ui wait, see README).

/** The triggered alerts (logs). */
@Composable
fun Boolean.showAlertCard(list: List<PriceAlertHistoryBean>, onRefresh: () -> Unit) = AlertRows(this, list, onRefresh)

/** One list of [alerts] under pull to refresh (the inactive and triggered alerts; the active ones are the first commit's lowered list). */
@Composable
fun AlertRows(
    refreshing: Boolean, alerts: List<PriceAlertHistoryBean>, onRefresh: () -> Unit, onDetail: (PriceAlertHistoryBean) -> Unit = {},
) = NovaPullToRefreshBox(refreshing, onRefresh, Modifier.fillMaxSize()) {
    if (alerts.isEmpty()) ShowItemTitle()
    else LazyColumn(Modifier.fillMaxSize()) {
        items(alerts, key = { it.alertId }) { alert ->
            Column(Modifier.fillMaxWidth().clickable { onDetail(alert) }.padding(16.dp, 8.dp)) {
                Text("${alert.productDesc} (${alert.seriesCode})")
                Text(alert.describeAlert())
                if (alert.remarks.isNotEmpty()) Text(alert.remarks)
                Text(stringResource(R.string.td_alert_time_set) + " " + alert.setTimestamp.asTime())
                if (alert.triggeredTimestamp > 0) Text(stringResource(R.string.td_alert_triggered_on) + " " + alert.triggeredTimestamp.asTime())
            }
            HorizontalDivider()
        }
    }
}

private fun Long.asTime() = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date(this))
