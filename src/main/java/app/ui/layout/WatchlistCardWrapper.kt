/*
 * Re-invokes showItemHeader with the captured item and ids, forcing the lowest bit of changedFlags
 * on and passing the result through OooOoo0.OoooOO0_2.OooOo0o; the incoming changed argument is
 * not used.
 */
package app.ui.layout

import app.compose.joins.*
import app.home.bean.QuickLinkBean
import kotlin.jvm.internal.Lambda
import o000oOoO.OooO_2

class WatchlistCardWrapper(
    @JvmField val item: QuickLinkBean,
    @JvmField val watchlistIds: List<Int>,
    @JvmField val changedFlags: Int
) : Lambda<Unit>(2), (OooO_2, Int) -> Unit {
    override fun invoke(composer: OooO_2, changed: Int) {
        val flags = OooOoo0.OoooOO0_2.OooOo0o(changedFlags or 1)
        showItemHeader(item, watchlistIds, composer, flags)
    }
}
