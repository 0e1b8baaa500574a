/*
 * Draws a vertical step indicator: an active-colored line at x = 7.5dp with stepCount + 1 circles
 * on it, the first larger and active, the rest smaller and inactive.
 */
package app.order.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

class StepIndicatorDrawer(
    private val spacing: Float,
    private val stepCount: Int,
    private val activeColor: Color,
    private val inactiveColor: Color
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        with(scope) {
            val lineProgressX = (15f / 2).dp.toPx()
            val lineThickness = 1f.dp.toPx()
            // The line ends 5dp short of spacing × (stepCount + 1); with spacing 40 and stepCount
            // 3 it runs from 15dp to 155dp.
            scope.drawLine(
                color = activeColor,
                start = Offset(lineProgressX, 15f.dp.toPx()),
                end = Offset(lineProgressX, spacing.dp.toPx() * (stepCount + 1) - 5f.dp.toPx()),
                strokeWidth = lineThickness
            )
            var center: Offset
            // The range is inclusive, so stepCount 3 draws four circles.
            for (index in 0..stepCount) {
                // The first circle sits at 12dp, later ones 21dp past index × spacing: spacing 40
                // gives 12, 61, 101 and 141dp.
                val y = (
                    index * spacing + when (index) {
                        0 -> 12f
                        else -> 21f
                    }
                ).dp.toPx()
                center = Offset(lineProgressX, y)
                val circleColor: Color
                val radius: Float
                // Radii are raw pixels, not dp, unlike the offsets.
                if (index == 0) {
                    circleColor = activeColor
                    radius = 18f
                }
                else {
                    circleColor = inactiveColor
                    radius = 14f
                }
                scope.drawCircle(circleColor, radius, center)
            }
        }
    }
}
