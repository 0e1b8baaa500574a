package app.ui.dialog

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Checkbox
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A check box of [size] dp that turns [selected] over through [onToggle]. */
@Composable
fun ToggleSectionScope(selected: Boolean, onToggle: () -> Unit, size: Int) =
    Checkbox(checked = selected, onCheckedChange = { onToggle() }, modifier = Modifier.size(size.dp))
