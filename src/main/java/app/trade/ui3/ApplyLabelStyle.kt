/*
 * A placement callback that passes the placement scope and the captured item list to the sizer's
 * performLayout.
 */
package app.trade.ui3

import constraints.LayoutSizer
import androidx.compose.ui.layout.Placeable

class ApplyLabelStyle(
    val sizer: LayoutSizer,
    val items: List<*>,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        sizer.performLayout(scope, items)
    }
}
