/*
 * Builds the bubble's outline as one closed path. It has rounded corners on the left side, and its
 * right edge runs from the top-right corner inwards to 84 percent of the width at the bottom.
 */
package app.trade.ui3

import android.graphics.RectF

import geometry.Sizes

import androidx.compose.ui.graphics.Outline
import graphics.Paths
import graphics.rectF
import androidx.compose.ui.graphics.Shape
import shapes.CornerRadius
import androidx.compose.ui.unit.Density
import unit.LayoutDirection

// Bubble outline: rounded left corners, right edge slanting inwards towards the bottom
class BubbleOutline(@JvmField val shape: CornerRadius) : Shape {
    override fun createOutline(size: androidx.compose.ui.geometry.Size, layoutDirection: LayoutDirection, density: Density): Outline {
        // The corner value is converted to pixels. It sets the side of each corner's arc
        // rectangle, so the rounding radius is half of it.
        val mm = density.toPx(shape.size)
        val builder = Paths.newPath()
        builder.reset()

        // Reuses the builder's rectangle if one exists, and creates it otherwise.
        if (builder.rectF == null) {
            builder.rectF = RectF()
        }
        builder.rectF!!.set(0.0f, 0.0f, mm.toFloat(), mm.toFloat())
        val path = builder.internalPath
        // Draws the top-left corner from the left side up to the top edge. For an 8-pixel value
        // this runs from (0,4) to (4,0).
        path.arcTo(builder.rectF!!, 180.0f, 90.0f, false)
        builder.lineTo(Sizes.width(size), 0.0f)
        // For a size of 200 by 50, the slanted edge runs from (200,0) down to (168,50).
        builder.lineTo(Sizes.width(size) * 0.84000003f, Sizes.height(size))

        builder.lineTo(mm.toFloat(), Sizes.height(size))
        val top = Sizes.height(size) - mm
        val bottom = Sizes.height(size)
        if (builder.rectF == null) {
            builder.rectF = RectF()
        }
        builder.rectF!!.set(0.0f, top, mm.toFloat(), bottom)
        // Draws the bottom-left arc from the bottom edge back up to the left side. The final
        // lineTo and close return to the start of the first arc.
        path.arcTo(builder.rectF!!, 90.0f, 90.0f, false)
        builder.lineTo(0.0f, mm.toFloat())
        builder.close()

        return Outline.Generic(builder)
    }
}
