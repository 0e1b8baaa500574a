/*
 * Invoked without arguments. It reads the index from onSelect at call time, not at construction,
 * so the current selection is reported.
 */
package announcement

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.jaltaren.am.home.announcement.AnnouncementItemDeleteHandler
import kotlin.jvm.internal.Lambda

/**
 * Clears the expanded flag and passes the selected index to [onDismiss].
 */
class DismissLambda(
    val onDismiss: AnnouncementItemDeleteHandler,
    val expandedState: MutableState<Boolean>,
    val onSelect: MutableIntState,
) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        val value = java.lang.Boolean.FALSE
        // The flag is cleared before onDismiss runs, so the handler already sees false.
        expandedState.value = value
        val index = onSelect.value
        val boxed: Any? = index
        onDismiss.invoke(boxed)
        return Unit
    }
}
