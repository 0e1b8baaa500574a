package app.profile.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The profile card's body ([NovaCardContent]): its [title] and [subtitle], and the [orderId] it stands for outside a bottom sheet. */
@Composable
internal fun ProfileScreenContent(isBottomSheet: Boolean, orderId: String, title: String, subtitle: String) {
    Column(Modifier.padding(16.dp)) {
        Text(title, style = MaterialTheme.typography.titleMedium)
        Text(subtitle, style = MaterialTheme.typography.bodyMedium)
        if (!isBottomSheet && orderId.isNotEmpty()) Text(orderId, style = MaterialTheme.typography.bodySmall)
    }
}
