/*
 * Renders one row of the order list for a given index. It reads that order, builds a list of text
 * arguments and wraps the detail action, then passes both to OrderScreens.ListContent together
 * with a remembered two-argument callback. The ten constructor values are captured once and shared
 * by every row, so only item and index vary per call. The callback is rebuilt only when one of
 * seven compared inputs changes, and otherwise each pass reuses the stored one.
 */
package app.order.ui

import actions.ActionHelper
import callbacks.OrderListScreenAction
import com.jaltaren.am.order.AmendOrderAction
import com.jaltaren.am.order.ShowWorkingOrderDetailAction
import com.jaltaren.am.order.WorkingOrderLaunchAction
import kotlin.jvm.internal.Lambda
import lazylist.LazyItemScope
import app.order.bean.OrderWorkingBean
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.ui.view.CharHelper
import app.compose.joins.Oooo0O0
import app.compose.joins.OooOoo0

class OrderItemContent2(
    val orders: List<OrderWorkingBean>,
    val header: String,
    val filter: AmendOrderAction,
    val subtitle: String,
    val label: ShowWorkingOrderDetailAction,
    val action: String,
    val isCompact: Boolean,
    val selector: WorkingOrderLaunchAction,
    val expandedState: MutableState<OrderWorkingBean>,
    val orderState: MutableState<Boolean>
) : Lambda<Unit>(4), (LazyItemScope, Int, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(item: LazyItemScope, index: Int, composer: Composer, mask: Int) {
        var dirty = mask
        // If the caller's mask has no bits within 6 for item, the composer is asked instead: item
        // gets 4 if it changed, else 2. Index works the same way under 0x30, getting 32 or 16.
        if ((mask and 6) == 0) {
            dirty = dirty or (if (composer.changed(item)) 4 else 2)
        }
        if ((mask and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // 0x93 covers bits 1, 2, 16 and 128, so skipping needs 2, 16 and 128 set and 1 clear. For
        // example, item reporting 2 and index 16, with 128 already in mask, gives 146. The
        // composer must also allow skipping.
        if ((dirty and 0x93) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The index must lie within orders; OrderListBuilder passes orders.size as the item
            // count.
            val order = orders[index]
            composer.Oooo0O0(-253135063)
            val argument = ArrayList<String>()
            // header is included only when the normalized note is not blank. A blank note yields
            // [action, subtitle]; any other note yields [header, action, subtitle].
            if (!CharHelper.isBlank(CharHelper.normalize(order.note))) {
                argument.add(header)
            }
            argument.add(action)
            argument.add(subtitle)
            val onDetail = ActionHelper(6, label, order)
            composer.Oooo0O0(1377318541)
            // expandedState and orderState are not compared, so a new state object on its own does
            // not rebuild the callback.
            val changed = composer.changed(header) or composer.changed(filter) or
                composer.changed(subtitle) or composer.changed(label)
            val changedWithFlags = composer.changed(action) or changed or composer.changed(isCompact)
            val otherConstraint = changedWithFlags or composer.changed(selector)
            var rememberedValue = composer.rememberedValue()
            // Composer.Empty means nothing is stored yet, so the first composition always builds
            // the callback.
            if (otherConstraint || rememberedValue === Composer.Empty) {
                rememberedValue = OrderListScreenAction(
                    header,
                    filter,
                    subtitle,
                    label,
                    action,
                    isCompact,
                    selector,
                    expandedState,
                    orderState,
                    1
                )
                composer.updateRememberedValue(rememberedValue)
            }
            // The stored value is cast back to a two-argument function before it is handed to
            // ListContent.
            val argument3 = rememberedValue as (Any?, Any?) -> Unit
            composer.OooOoo0()
            OrderScreens.ListContent(order, argument, onDetail, argument3, composer, 72)
            composer.OooOoo0()
        }
    }
}
