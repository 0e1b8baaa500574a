@file:JvmName("OrderComposableCalls")

package app.order.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.order.bean.OrderHistoryBean
import com.jaltaren.am.order.ShowDetailDialogAction
import orders.CompletedOrderRows

// The order lists' lowered entry points other screens call (`OrderItemList(list, action, composer, changed)` ...),
// each running the source composable through the caller's composer.

/** The completed orders' rows; a click shows the order's detail ([action]). */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun OrderItemList(list: List<*>, action: ShowDetailDialogAction, composer: Composer, changed: Int) {
    val rows: @Composable () -> Unit = { CompletedOrderRows(list as List<OrderHistoryBean>, action) }
    (rows as (Composer, Int) -> Unit)(composer, 0)
}

/** A list of messages, one line each (the developer screen's push messages). */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun showMessageList(messages: ArrayList<String?>, composer: Composer?, changed: Int) {
    val list: @Composable () -> Unit = {
        Column(Modifier.padding(horizontal = 16.dp)) {
            messages.forEach { Text(it.orEmpty(), Modifier.padding(vertical = 4.dp), style = MaterialTheme.typography.bodySmall) }
        }
    }
    (list as (Composer, Int) -> Unit)(composer!!, 0)
}
