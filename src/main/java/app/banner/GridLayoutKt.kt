/*
 * Lays out content through a GridMeasurePolicy built for the given column count.
 */
package app.banner

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout

@Composable
internal fun GridLayout(
    modifier: Modifier = Modifier, columns: Int, content: @Composable () -> Unit
) {
    // Keyed on columns, so the policy is rebuilt only when that count changes.
    Layout(modifier = modifier, measurePolicy = remember(columns) { GridMeasurePolicy(columns) }, content = content)
}
