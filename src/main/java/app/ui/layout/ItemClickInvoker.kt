/*
 * Binds a list and a position so that a no-argument call hands items[index] to onItemClick, and
 * throws if the index is out of range.
 */
package app.ui.layout

import app.home.bean.TrendBean
import kotlin.jvm.internal.Lambda

class ItemClickInvoker(
    @JvmField val index: Int,
    @JvmField val items: List<TrendBean>,
    @JvmField val onItemClick: (TrendBean) -> Unit
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        onItemClick.invoke(items[index])
    }
}
