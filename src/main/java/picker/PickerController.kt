package picker

import androidx.compose.material3.DropdownMenu
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import app.alert.content.DropdownItemsContent

/**
 * The alert detail form's picker (written from its calls: the form hands it to its recurring section, whose unit asks
 * it to [pick]): a drop-down menu of the options' labels, the first commit's [DropdownItemsContent].
 */
class PickerController {
    private val expanded = mutableStateOf(false)
    private var labels = emptyList<String>()
    private var onPicked: (String) -> Unit = {}

    /** Opens the menu of [labels]; the one tapped goes to [onPicked]. */
    fun pick(labels: List<String>, onPicked: (String) -> Unit) {
        this.labels = labels
        this.onPicked = onPicked
        expanded.value = true
    }

    /** The menu, dropped down under what draws it. */
    @Composable
    fun Menu() = DropdownMenu(expanded.value, { expanded.value = false }) {
        DropdownItemsContent(labels, onPicked, expanded).invoke(this, currentComposer, 0)
    }
}
