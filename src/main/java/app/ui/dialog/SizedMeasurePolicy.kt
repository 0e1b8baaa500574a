/*
 * Measures one child to a fixed width and to a height equal to the scroll offset. It reports the
 * available height through the callback and positions the child from the scroll state.
 */
package app.ui.dialog

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.constrainWidth

class SizedMeasurePolicy(
    val callback:(Int) -> Unit,
    val Layout: ScrollPosition,
    val width: Int,
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        val h = constraints.maxHeight
        callback(h)
        val offset = Layout.scrollOffset.toInt()
        // Only the first child is used, so an empty list throws, and a negative offset fails the
        // fixed constraints.
        val placeable = measurables.first().measure(
            Constraints.fixed(constraints.constrainWidth(width), offset)
        )
        // In reversed mode, position 500, scrollOffset 120 and offsetFraction 10 give y = 370.
        return layout(placeable.width, constraints.maxHeight) {
            placeable.place(
                x = 0,
                y = (if (Layout.reversed) Layout.position - Layout.scrollOffset - Layout.offsetFraction else Layout.offsetFraction).toInt()
            )
        }
    }
}
