/*
 * Draws a home section's header row: a bold title filling the width and a tappable label in the
 * theme's primary colour. It runs in its own restart group and registers a lambda holding the same
 * arguments, so Compose can redraw just this row later.
 */
package homeheader

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.compose.joins.updateBlock
import app.home.layout.WatchlistPanelLambda
import com.jaltaren.am.home.HomeAction

/** A home section's title row: its [title], and [more] at the end, which runs [onClick]; restarts through [WatchlistPanelLambda] (1). */
@Suppress("UNCHECKED_CAST")
fun SectionTitle(title: String, more: String, onClick: HomeAction, composer: Composer, changed: Int) {
    // Opens the restart group that endRestartGroup below closes on the same composer.
    val comp = composer.startRestartGroup(-1523471049)
    val block: @Composable () -> Unit = {
        Row(Modifier.fillMaxWidth().padding(horizontal = 14.dp, vertical = 8.dp)) {
            // weight(1f) pushes the label to the row's end.
            Text(title, Modifier.weight(1f), fontWeight = FontWeight.Bold)
            // Only the label is clickable; a tap invokes the HomeAction.
            Text(more, Modifier.clickable { onClick() }, color = MaterialTheme.colorScheme.primary)
        }
    }
    (block as (Composer, Int) -> Unit)(comp, 0)
    // A null scope means no restart is needed; otherwise the lambda re-calls this function with
    // the original flags.
    comp.endRestartGroup()?.updateBlock = WatchlistPanelLambda(title, more, onClick, changed, 1)
}
