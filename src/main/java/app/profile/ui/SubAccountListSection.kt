/*
 * Draws one collapsible section of the sub-account page: a tappable heading with an arrow, and the
 * section's rows below it only while expanded. The caller owns the expanded state and flips it
 * through onToggle.
 */
package app.profile.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.unit.dp
import app.compose.joins.content
import app.sections.SectionState

/** The composable [PageScreenContent] restarts, in its lowered form. */
object SubAccountListContentKt {
    /** A collapsible section: its heading [label] (a tap runs [onToggle]) and, while [expanded], its [state]'s rows. */
    @Suppress("UNUSED_PARAMETER")
    fun SubAccountListContent(expanded: Boolean, label: String, state: SectionState, onToggle: () -> Unit, composer: Composer, changed: Int) =
        composer.content {
            Column(Modifier.fillMaxWidth()) {
                // Clickable comes before padding, so the whole padded row takes the tap, not only
                // the text.
                Row(Modifier.fillMaxWidth().clickable(onClick = onToggle).padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
                    Text(label, Modifier.weight(1f))
                    // Turned 180 degrees while expanded, so the arrow points up when open.
                    Icon(Icons.Filled.ArrowDropDown, null, Modifier.rotate(if (expanded) 180f else 0f))
                }
                // An empty rows list shows only the heading, even when expanded.
                if (expanded) state.rows.forEach { Text(it, Modifier.padding(horizontal = 16.dp, vertical = 8.dp)) }
            }
        }
}
