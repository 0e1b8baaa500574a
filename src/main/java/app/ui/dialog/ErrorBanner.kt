/*
 * Shows a centred load-failed message with a Retry text button beneath it, both texts taken from
 * string resources.
 */
package app.ui.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.jaltaren.trading.R

/** A failed load: "Load failed" and a Retry button that calls [onRetry]. */
@Composable
fun ErrorBanner(onRetry: () -> Unit) {
    // The column is full width with 24 dp above and below, and its children are centred
    // horizontally. The button only calls onRetry; nothing here hides the banner.
    Column(Modifier.fillMaxWidth().padding(vertical = 24.dp), Arrangement.Center, Alignment.CenterHorizontally) {
        Text(stringResource(R.string.load_failed))
        TextButton(onRetry) { Text(stringResource(R.string.retry)) }
    }
}
