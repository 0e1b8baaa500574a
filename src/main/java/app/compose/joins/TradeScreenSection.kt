package tradecomponents

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A tappable parameter section: its [label], then [content]; [highlighted] marks an extended-hours choice. */
@Composable
fun TradeParamSection(label: String, onClick: () -> Unit, modifier: Modifier, content: @Composable () -> Unit, highlighted: Boolean) {
    Column(modifier.clickable(onClick = onClick)) {
        Text(label)
        content()
    }
}
