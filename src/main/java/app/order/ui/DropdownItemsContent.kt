/*
 * Renders one ActionDialog per string in dropdownItems, in list order. Each is titled from
 * ContentLambda2 with that string. Each is clicked through a DropdownItemClickAction that
 * collapses the shared flag and reports the string. An empty list emits nothing.
 */
package app.order.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import app.login.ui.ContentLambda2
import app.compose.joins.ActionDialog

@Suppress("FunctionName")
@Composable
fun ColumnScope.DropdownItemsContent(
    dropdownItems: List<String>,
    item1: ((String) -> Unit)?,
    item: MutableState<Boolean>
) {
    val item2 = dropdownItems
    item2.forEachIndexed { _: Int, items: String ->
        val onClick: () -> Unit =
            remember(item1, items) {
                DropdownItemClickAction(item1, items, item)
            }
        ActionDialog(
            title = OooooO0.OooO0OO_2.OooO0O0(
                -916195634,
                ContentLambda2(items, 1),
                currentComposer
            ),
            action = onClick
        )
    }
}
