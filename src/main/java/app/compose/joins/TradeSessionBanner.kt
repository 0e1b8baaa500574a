package app.trade.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.trade.bean.TradeSessionBean

/** The shares ticket's banner (`TradeScreenContent`): the session the order trades in, while it is not the regular one (RTH). */
@Composable
fun SessionStatusBanner(session: State<TradeSessionBean?>) {
    val current = session.value ?: return
    if (current.code == "RTH") return
    Text(
        current.desc,
        Modifier.fillMaxWidth().background(MaterialTheme.colorScheme.secondaryContainer).padding(horizontal = 16.dp, vertical = 6.dp),
        style = MaterialTheme.typography.bodySmall,
    )
}
