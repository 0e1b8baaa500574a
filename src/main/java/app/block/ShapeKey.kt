package app.block

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** The design system's field shape (the trade screens' price row). No theme provides another: 4 dp rounded corners. */
class AppShapes(val shape: Shape)

object ShapeKey {
    val Key = staticCompositionLocalOf { AppShapes(RoundedCornerShape(4.dp)) }
}
