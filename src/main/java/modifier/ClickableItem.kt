package modifier

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier

/** A settings row's click. */
fun Modifier.clickableItem(onClick: () -> Unit): Modifier = clickable(onClick = onClick)
