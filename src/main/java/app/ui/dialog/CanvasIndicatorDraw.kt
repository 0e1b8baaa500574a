/*
 * Draws a full-width horizontal line of thickness sizeDp at y equal to half that thickness, so the
 * stroke's top edge lies at y = 0. For example, 2.dp at density 2 gives a 4 px stroke at y = 2,
 * covering 0 to 4.
 */
package app.ui.dialog

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp

class CanvasIndicatorDraw(val sizeDp: Dp, val color: Color) : Function1<DrawScope, Unit> {
  override fun invoke(canvas: DrawScope): Unit {
    val f = sizeDp
    val density = with(canvas) { f.toPx() }
    val density1 = with(canvas) { f.toPx() }
    val f1 = 2
    val start = Offset(0.0f, density1 / f1)
    val end = Offset(canvas.size.width, with(canvas) { f.toPx() } / f1)
    canvas.drawLine(color, start, end, density, StrokeCap.Butt)
  }
}
