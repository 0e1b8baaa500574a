/*
 * A callback whose kind picks how a Dp state is updated: kind 0 reads layout coordinates and only
 * lets the state grow, while any other kind takes an IntSize and replaces the state. The argument
 * must match the kind, or the cast throws ClassCastException.
 */
package app.ui.layout

import android.content.res.Resources
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import app.order.ui.OrderScreens

class StateUpdateAction(
    private val state: MutableState<Dp>,
    private val kind: Int
) : (Any) -> Unit {
    override fun invoke(param: Any) {
        when (kind) {
            0 -> {
                // Divides the root-relative pixel height by system density, so 300 px at density
                // 2.0 gives 150.dp.
                val px = ((param as LayoutCoordinates).boundsInRoot().height /
                    Resources.getSystem().displayMetrics.density).dp
                // Keeps the largest height seen so far.
                if (px > state.value) {
                    state.value = px
                }
            }
            else -> {
                val height = (param as IntSize).height.dp
                OrderScreens.DefaultSpacing
                // Overwrites the state on every call, so here it can shrink.
                state.value = height
            }
        }
    }
}
