/*
 * Shows an order's risk disclosure above two right-aligned buttons, cancel then continue. A "do
 * not show again" flag lives in this composable's remembered state. The disclosure dialog and the
 * continue button share that flag. The caller only gets its value through onAction when continue
 * is tapped.
 */
package rds

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.trade.bean.RDSBean
import app.trade.ui.DoNotShowAgainDialog
import com.jaltaren.trading.R

/** The risk disclosure before an order: its text, "do not show again", and continue ([onAction] gets the box) or cancel. */
@Composable
fun RDSBean.rdsContent(onAction: (Boolean) -> Unit, onCancel: () -> Unit) {
    // Remembered so the flag survives recomposition; it starts unticked on each new entry into the
    // composition.
    val hide = remember { mutableStateOf(false) }
    Column(Modifier.padding(16.dp)) {
        // Given the same state object that continue reads, so the tick made here is the value
        // reported to onAction.
        DoNotShowAgainDialog(this@rdsContent, LocalContext.current, hyperlinkText, hide)
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
            TextButton(onClick = onCancel) { Text(stringResource(R.string.td_cancel)) }
            // Reads the flag at click time, not at composition, so a tick made just before tapping
            // is included; cancel passes no flag at all.
            TextButton(onClick = { onAction(hide.value) }) { Text(stringResource(R.string.td_continue)) }
        }
    }
}
