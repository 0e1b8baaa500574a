/*
 * Outlines a tab clockwise from the top right: a top-right corner arc, the right edge, a
 * bottom-right corner arc, then the bottom edge. A slanted edge then runs up to a point 16% across
 * the top, and close() draws the top edge back to the start. layoutDirection is not read, so the
 * shape is not mirrored.
 */
package app.trade.ui3

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

import style.RadiusSpec

// Tab outline: rounded corners on the right side, slanted edge on the left.
class TabShape(val radius: RadiusSpec) : Shape {
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        // The radius is converted to pixels with the given density and used as both the width and
        // height of each corner's bounding box.
        val side = with(density) { radius.value.toPx() }

        val path = Path().apply {
            reset()
            // Because forceMoveTo is false, arcTo draws a line from this point to the start of the
            // arc.
            moveTo(size.width - side, 0f)
            arcTo(
                rect = Rect(
                    left = size.width - side,
                    top = 0f,
                    right = size.width,
                    bottom = side
                ),
                startAngleDegrees = -90f,
                sweepAngleDegrees = 90f,
                forceMoveTo = false
            )

            lineTo(size.width, size.height - side)

            arcTo(
                rect = Rect(
                    left = size.width - side,
                    top = size.height - side,
                    right = size.width,
                    bottom = size.height
                ),
                startAngleDegrees = 0f,
                sweepAngleDegrees = 90f,
                forceMoveTo = false
            )

            lineTo(0f, size.height)
            // The slant ends at 16% of the width, so a 200px-wide tab meets the top at x = 32.
            lineTo(size.width * 0.16f, 0f)
            close()
        }

        return Outline.Generic(path)
    }

}
