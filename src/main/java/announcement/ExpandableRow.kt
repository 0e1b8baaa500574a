/*
 * Calls renderExpandable again with the stored visibility, bean, toggle and header whenever the
 * composer runs this lambda.
 */
package announcement

import androidx.compose.runtime.Composer
import app.home.bean.AnnouncementBean
import kotlin.jvm.internal.Lambda

/**
 * Restart lambda that re-invokes [renderExpandable] with updated change flags.
 */
class ExpandableRow(
    val visible: Boolean,
    val item: AnnouncementBean,
    val onToggle: () -> Unit,
    val header: AutoExpandLambda,
    val index: Int,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    override fun invoke(o: Any?, o1: Any?): Any? {
        val composer = o as Composer
        val key = (o1 as Number).toInt()
        // The index field with bit 0 set goes through OooOo0o to become the change flags. For
        // example, index 4 is sent as 5.
        val key2 = OooOoo0.OoooOO0_2.OooOo0o(index or 1)
        renderExpandable(visible, item, onToggle, header, composer, key2)
        return Unit
    }
}
