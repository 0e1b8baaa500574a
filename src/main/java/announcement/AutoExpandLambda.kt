/*
 * A zero-argument callback that, when run, may set the shared expanded state to true and store
 * index as the current selection.
 */
package announcement

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.home.bean.AnnouncementBean
import kotlin.jvm.internal.Lambda

/**
 * Marks the item as selected when it is flagged and expanding is enabled.
 */
class AutoExpandLambda(
    val item: AnnouncementBean,
    val expanded: Boolean,
    val index: Int,
    val expandedState: MutableState<Boolean>,
    val onSelect: MutableIntState,
) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        // If item.read or expanded is false, both states keep their previous values.
        if (item.read && expanded) {
            val value = java.lang.Boolean.TRUE
            expandedState.value = value
            onSelect.intValue = index
        }
        return Unit
    }
}
