/*
 * Click handler for one dropdown entry: it sets the shared expanded flag to false, then passes the
 * entry text to the optional callback.
 */
package app.order.ui

import androidx.compose.runtime.MutableState

@Suppress("unused")
class DropdownItemClickAction(
    item: ((String) -> Unit)?,
    itemIndex: String,
    state: MutableState<Boolean>,
) : () -> Unit {

    private val onSelect: ((String) -> Unit)? = item
    private val item: String = itemIndex
    private val expanded: MutableState<Boolean> = state

    override fun invoke() {
        expanded.value = false
        onSelect?.invoke(item)
    }
}
