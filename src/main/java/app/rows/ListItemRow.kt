/*
 * Draws one row of a lazy list inside the caller's LazyItemScope, which lets the row fill the
 * list's width; the row is highlighted by comparing its own index with the state's selected index,
 * and taps go back through the two callbacks with the item.
 */
package app.rows

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.items.ListItemModel
import app.listing.ListDisplayState

/** A list row: the [item]'s title (tap: [onClick]) and a trailing button ([onAction]); highlighted when [state] has it picked. */
@Composable
fun ListItemRow(
    scope: LazyItemScope, state: ListDisplayState, index: Int, item: ListItemModel,
    onClick: (ListItemModel) -> Unit, onAction: (ListItemModel) -> Unit,
) = with(scope) {
    // An empty Modifier leaves the chain unchanged; index 3 with selectedIndex 3 gets the
    // surfaceVariant background.
    val picked = if (index == state.selectedIndex) Modifier.background(MaterialTheme.colorScheme.surfaceVariant) else Modifier
    // Background and clickable come before padding, so the highlight and tap area span the padded
    // edges too.
    Row(Modifier.fillParentMaxWidth().then(picked).clickable { onClick(item) }.padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
        // Weight 1f gives the title all leftover width, keeping the button at the end.
        Text(item.title, Modifier.weight(1f).padding(vertical = 12.dp))
        // The button handles its own tap, so it calls onAction and not the row's onClick.
        IconButton({ onAction(item) }) { Icon(Icons.Filled.MoreVert, null) }
    }
}
