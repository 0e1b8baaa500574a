/*
 * Acts as a one-argument function whose work depends on tag: tag 0 turns animation and float state
 * into a rounded offset, and any other tag adds rows to the LazyListScope passed in. The
 * constructor values change type with tag and are cast on each call, so a mismatched tag and value
 * throws.
 */
package app.soltazo

import androidx.compose.animation.core.Transition
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.round
import app.compose.joins.item
import app.compose.joins.items
import app.login.DisclaimerViewModel
import app.login.ui.ItemRow
import app.login.ui.ListItemContent
import app.login.ui.ReturnNullLambda
import app.login.ui.SelectionItem
import com.jaltaren.am.login.SelectLocationAction

// tag 0: offset of the button, otherwise the content of the list
class SoltaZoListContent(
    val items: Any, val username: Any, val session: Any, val accountInfo: Any, val tag: Int
) : Function1<Any, Any> {
    override fun invoke(p1: Any): Any = when (tag) {
        0 -> {
            // While the boolean state is true, x follows the running transition value; otherwise
            // it uses the stored float.
            val x = if ((items as MutableState<Boolean>).value)
                ((username as Transition<*>.TransitionAnimationState<*, *>).value as Number).toFloat()
            else
                (session as MutableFloatState).floatValue
            // Rounding maps Offset(10.6f, 3.2f) to IntOffset(11, 3).
            Offset(x, (accountInfo as MutableFloatState).floatValue).round()
        }
        else -> {
            val scope = p1 as LazyListScope
            val list = items as List<*>

            val size = list.size
            // One entry per list element comes first, then two single items; the call order sets
            // the order on screen.
            scope.items(
                size,
                null,
                Oooooo0.OooOOO0_2(1, list, ReturnNullLambda(1)),
                OooooO0.OooO00o_2(-632812321, ListItemContent(list, 0), true)
            )
            scope.item(
                null,
                null,
                OooooO0.OooO00o_2(-1874976537, SelectionItem(username as String, session as SelectLocationAction), true)
            )
            scope.item(
                null,
                null,
                OooooO0.OooO00o_2(-793895074, ItemRow(accountInfo as DisclaimerViewModel) /* the row takes the disclaimer's view model */, true)
            )
            Unit
        }
    }
}
