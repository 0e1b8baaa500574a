package layout

import alert.bean.PriceAlertHistoryBean
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import alertcontent.DualLineText
import app.compose.joins.content
import app.util.date.DateFormatter
import com.jaltaren.trading.R

/** An active alert's heading (kind 3): the product and series over the alert's condition, its remarks and when it was set. */
class ItemContentLambda(val item: PriceAlertHistoryBean, @Suppress("UNUSED_PARAMETER") kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composer.content {
        DualLineText("${item.productDesc} (${item.seriesCode})", item.describeAlert())
        if (item.remarks.isNotEmpty()) Text(item.remarks)
        Text(stringResource(R.string.td_alert_time_set) + " " + DateFormatter.formatDateTime(item.setTimestamp))
    }
}
