/*
 * Registers size items on the lazy scope and gives each the same AnnouncementItemsLambda, which
 * looks up its bean by the index it receives.
 */
package announcement

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.home.bean.AnnouncementBean
import com.jaltaren.am.home.announcement.AnnouncementItemClickHandler
import common.LazyBlock
import Oooo000.OooO0OO
import kotlin.jvm.internal.Lambda

/**
 * Adds one lazy list item per announcement.
 */
class LazyListContentLambda(
    val items: List<AnnouncementBean>,
    val expanded: Boolean,
    val onClick: AnnouncementItemClickHandler,
    val expandedState: MutableState<Boolean>,
    val onSelect: MutableIntState,
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(o: Any?): Any? {
        val scope = o as Oooo000.OooOoOO_2
        val list = items
        val size = list.size
        val block = LazyBlock(list, 4)
        val handler = onClick
        val flag = expanded
        val expandedFlag = expandedState
        val callbacks = onSelect
        // The list is passed twice, so the row's bean lookup and its last-index check use the same
        // list.
        val content = AnnouncementItemsLambda(list, flag, handler, list, expandedFlag, callbacks)
        // The content is wrapped under a fixed key through OooooO0.OooO00o_2. An empty list
        // registers zero items.
        scope.OooO0OO(size, null, block, OooooO0.OooO00o_2(-1091073711, content, true))
        return Unit
    }
}
