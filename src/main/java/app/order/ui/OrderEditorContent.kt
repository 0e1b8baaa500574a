/*
 * Holds the arguments for an OrderItemCard call and replays them when invoked with a Composer, so
 * the card can be drawn again later from the same captured values.
 */
package app.order.ui

import androidx.compose.ui.OooO0o_2
import app.order.bean.OrderWorkingBean
import recompose.RecomposeScopes
import androidx.compose.runtime.Composer

class OrderEditorContent(
    val modifier: OooO0o_2,
    val item: OrderWorkingBean,
    val labels: List<String>,
    val onValueChange: (String, OrderWorkingBean) -> Unit,
    val changedFlags: Int,
    val defaultFlags: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, int: Int) {
        // The lowest bit is forced on, so changedFlags 6 becomes 7 before updateChangedFlags sees
        // it.
        val updatedFlags = RecomposeScopes.updateChangedFlags(changedFlags or 1)
        val item = item
        val defaults = defaultFlags
        OrderItemCard(modifier, item, labels, onValueChange, composer, updatedFlags, defaults)
    }
}
