package shapes

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

/** The swipe bubble's round knob. */
object Shapes {
    val defaultShape: Shape get() = CircleShape
}

/** The corner radius of the swipe bubble's track (`BubbleOutline`). */
class CornerRadius(val size: Dp)
