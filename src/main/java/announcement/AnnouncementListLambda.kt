/*
 * Skips when unchanged. Otherwise it wraps every field into a LazyListContentLambda and passes it,
 * with a fill-max-size modifier, to Oooo000.OooO0O0_2.OooO00o.
 */
package announcement

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.home.bean.AnnouncementBean
import com.jaltaren.am.home.announcement.AnnouncementItemClickHandler
import kotlin.jvm.internal.Lambda

/**
 * Shows the announcements in a full-size lazy column.
 */
class AnnouncementListLambda(
    val items: List<AnnouncementBean>,
    val expanded: Boolean,
    val onClick: AnnouncementItemClickHandler,
    val expandedState: MutableState<Boolean>,
    val onSelect: MutableIntState,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    override fun invoke(o: Any?, o1: Any?): Any? {
        val composer = o as Composer
        // Only bits 0, 1 and 3 are tested. o1 = 2 skips if the composer is skipping, while o1 = 3
        // gives 3 and recomposes.
        if (((o1 as Number).toInt() and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val element = Modifier.fillMaxSize()
            val handler = onClick
            val flag = expandedState
            val callbacks = onSelect
            val list = items
            val expandedFlag = expanded
            // The content lambda is built again on each pass that is not skipped.
            val contentLambda = LazyListContentLambda(list, expandedFlag, handler, flag, callbacks)
            Oooo000.OooO0O0_2.OooO00o(
                element, null, null, false, null, null, null, false,
                contentLambda, composer, 6, 254
            )
        }
        return Unit
    }
}
