package dropdown

import androidx.compose.runtime.MutableState

/** A drop-down menu's item tap: hands [item] to [onSelect] and closes the menu ([expanded]). */
class DropdownItemClick(
    private val onSelect: (String) -> Unit,
    private val item: String,
    private val expanded: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        onSelect(item)
        expanded.value = false
    }
}
