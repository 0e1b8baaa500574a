/*
 * Calls renderItem again with the stored modifier, selection flag and bean.
 */
package announcement

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.home.bean.AnnouncementBean
import kotlin.jvm.internal.Lambda

/**
 * Restart lambda that re-invokes [renderItem] with updated change flags.
 */
class ItemModifierLambda(
    val modifier: Modifier,
    val selected: Boolean,
    val item: AnnouncementBean,
    val changed: Int,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    override fun invoke(o: Any?, o1: Any?): Any? {
        val composer = o as Composer
        val key = (o1 as Number).toInt()
        // changed gets bit 0 set before OooOo0o. For example, 0x230 becomes 0x231.
        val key2 = OooOoo0.OoooOO0_2.OooOo0o(changed or 1)
        renderItem(modifier, selected, item, composer, key2)
        return Unit
    }
}
