/*
 * Wraps a parameter's content in a clickable box that opens a dropdown of the given items. Whether
 * the menu is open is local remembered state: a tap sets it, and dismissing the menu or picking an
 * item clears it.
 */
package app.ui.select

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier

/**
 * A parameter's selector (`app.entityselect.SelectEntityLambda` case 2): [content] shows the [selected] value; a tap
 * ([onSelect]) opens the [items], and the one picked goes to [onItemSelected].
 */
@Composable
@Suppress("UNUSED_PARAMETER")
fun ParamSelect(
    modifier: Modifier, items: List<*>, selected: String, onSelect: () -> Unit, onItemSelected: (String) -> Unit,
    content: ComposableLambda,
) {
    // Remembered across recompositions, so the menu stays open until it is dismissed; it starts
    // closed.
    var open by remember { mutableStateOf(false) }
    Box(modifier.clickable { onSelect(); open = true }) {
        content.invoke(currentComposer, 0)
        DropdownMenu(open, { open = false }) {
            // Each item is shown and passed back by its toString(), so a null item appears and is
            // reported as "null".
            items.map { it.toString() }.forEach { item ->
                DropdownMenuItem(text = { Text(item) }, onClick = { open = false; onItemSelected(item) })
            }
        }
    }
}
