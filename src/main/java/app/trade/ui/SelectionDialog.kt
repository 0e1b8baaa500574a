/*
 * Shows a selection sheet: a centred BorderedBox at the top, an AppDialog header carrying the
 * title and dismiss action, then one clickable row per string in items. A tap reports only the
 * row's position through onSelect, so callers map that index back to their own list.
 */
package app.trade.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.dialog.AppDialog
import app.ui.dialog.BorderedBox
import com.jaltaren.am.trade.dialog.DismissTradeSheetAction
import com.jaltaren.am.trade.dialog.TradeSheetSelectAction

@Composable
fun SelectionDialog(title: String, items: List<String>, onDismiss: DismissTradeSheetAction, onSelect: TradeSheetSelectAction) {
    Column {

        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
            BorderedBox()
        }
        AppDialog(
            modifier = Modifier.fillMaxWidth(),
            title = title,
            onDismiss = onDismiss
        )
        // Each row captures its own index, so duplicate strings stay distinguishable; an empty
        // list leaves only the header and the spacer.
        for ((index, value) in items.withIndex()) {
            val itemValue = { onSelect.invoke(index) }
            ListItem(
                headlineContent = {
                    Text(text = value)
                },
                modifier = Modifier.clickable(onClick = itemValue)
            )
        }
        // Adds 12dp of space after the last row.
        Spacer(modifier = Modifier.height(12.dp))
    }
}
