package app.ui.dialog

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** An icon button of [size] (the chart panel's row buttons). */
@Composable
fun AppIconButton(onClick: () -> Unit, size: Dp, enabled: Boolean = true, content: @Composable () -> Unit) =
    IconButton(onClick, Modifier.size(size), enabled, content = content)

/** The drop-down of a choice row. */
@Composable
fun AppDropdownMenu(expanded: Boolean, onDismissRequest: () -> Unit, content: @Composable ColumnScope.() -> Unit) =
    DropdownMenu(expanded, onDismissRequest, content = content)
