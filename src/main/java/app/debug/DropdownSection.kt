/*
 * Composable body that passes its stored expanded flag, selection, item list and both callbacks,
 * all captured at construction, unchanged to ItemListSheet through composer.content.
 */
package app.debug

import OooOoo0.OoooOO0_2
import app.home.bean.ForexBean
import app.selection.SelectionHandler
import androidx.compose.runtime.Composer
import app.compose.joins.content
import kotlin.jvm.internal.Lambda

class DropdownSection(
    private val expanded: Boolean,
    private val selectedItem: ForexBean?,
    private val items: List<ForexBean>,
    private val onDismiss: () -> Unit,
    private val onSelect: SelectionHandler,
    private val changedFlags: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        val flags = OoooOO0_2.OooOo0o(changedFlags or 1)
        composer.content { ItemListSheet(expanded, selectedItem, items, onDismiss, onSelect) }
    }
}
