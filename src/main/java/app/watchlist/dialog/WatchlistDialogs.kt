/*
 * Lays out the create-or-rename name dialog: a title, a length-limited text field with a counter,
 * and right-aligned cancel and save buttons. It keeps no text of its own. The field shows message
 * from the caller and reports edits only through onNameChange, so the caller must feed the new
 * name back in.
 */
package app.watchlist.dialog

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.watchlist.WatchlistStringRes

/** The name dialog: a list's name (at most [maxLength] characters) to create or rename it, with cancel and save. */
@Composable
fun WatchlistDialogContent(
    isCreate: Boolean,
    message: String,
    maxLength: Int,
    onNameChange: (String) -> Unit,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
) {
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Text(
            stringResource(if (isCreate) WatchlistStringRes.wt_create_watchlist else WatchlistStringRes.wt_rename_watchlist),
            style = MaterialTheme.typography.titleMedium,
        )
        // An edit that would go past maxLength is dropped whole, not cut. With maxLength 20, a
        // paste reaching 25 characters leaves the field as it was, and the counter then reads, for
        // example, 7/20.
        OutlinedTextField(
            message, { if (it.length <= maxLength) onNameChange(it) }, Modifier.fillMaxWidth().padding(vertical = 12.dp),
            placeholder = { Text(stringResource(if (isCreate) WatchlistStringRes.wt_create_wlst_placeholder else WatchlistStringRes.wt_rename_wlst_placeholder)) },
            supportingText = { Text("${message.length}/$maxLength") },
        )
        // Arrangement.End pushes both buttons to the right, with cancel before save.
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
            TextButton(onDismiss) { Text(stringResource(WatchlistStringRes.wt_cancel)) }
            TextButton(onConfirm) { Text(stringResource(WatchlistStringRes.wt_save)) }
        }
    }
}
