/*
 * Forwards a brush border to app.compose.joins.BorderKt, passing the modifier, width, brush and
 * shape unchanged.
 */
package app.border

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

/** Lowered `Modifier.border(width, brush, shape)` ([app.compose.joins.BorderKt]). */
object BorderModifiers {
    fun combine(modifier: Modifier, width: Dp, brush: Brush, shape: Shape): Modifier = app.compose.joins.BorderKt.border(modifier, width, brush, shape)
}
