package app.ui.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/** The app's status line ([app.status.AppStatusRepository]) above a screen's content. */
@Composable
fun getAppStatusText(message: String) = Text(
    message, Modifier.fillMaxWidth().padding(vertical = 4.dp), MaterialTheme.colorScheme.error,
    textAlign = TextAlign.Center, style = MaterialTheme.typography.bodySmall,
)
