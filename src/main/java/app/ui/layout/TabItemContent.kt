/*
 * Composes one centered, bold tab label that reports its tab index to onSelect when clicked. It
 * fills the row width with four dp of vertical padding. The ColumnScope receiver is accepted but
 * not used.
 */
package app.ui.layout

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

class TabItemContent(
    private val onSelect: (Int) -> Unit,
    private val tabIndex: Int,
    private val title: String
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        val modifier: Modifier = Modifier
        // Keyed on onSelect and tabIndex, so the same click lambda is reused across recompositions
        // until either one changes. This keeps clickable from receiving a new handler on every
        // pass.
        val onClick = remember(onSelect, tabIndex) { IndexSelectAction(onSelect, tabIndex) }
        // Modifier order matters here. The click area covers the full width and the padding,
        // because clickable comes before fillMaxWidth and padding.
        Text(
            title,
            modifier
                .clickable(onClick = onClick)
                .fillMaxWidth()
                .padding(vertical = 4.dp),
            fontWeight = FontWeight.Black,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}
