package announcement

import com.jaltaren.am.home.announcement.AnnouncementItemClickHandler
import kotlin.jvm.internal.Lambda

/**
 * Forwards a click on the item at [index] to [onClick].
 */
class ItemClickLambda(
    val onClick: AnnouncementItemClickHandler,
    val index: Int,
) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        val boxed = index
        onClick.invoke(boxed)
        return Unit
    }
}
