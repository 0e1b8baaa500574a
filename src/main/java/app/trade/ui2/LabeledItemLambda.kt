/*
 * Draws one full-width label and value line: the label is always semi-bold at the left, and the
 * value sits at the right, bold only when isValueBold is set.
 */
package app.trade.ui2

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.material3.Text

@Composable
fun LabeledItemRow(
    label: String,
    value: String,
    modifier: Modifier,
    isValueBold: Boolean,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text = label, fontWeight = FontWeight.SemiBold)
        // The weighted spacer takes all width the two texts leave free, pushing the value to the
        // row's right edge.
        Spacer(Modifier.weight(1f))
        Text(text = value, fontWeight = if (isValueBold) FontWeight.SemiBold else FontWeight.Normal)
    }
}
