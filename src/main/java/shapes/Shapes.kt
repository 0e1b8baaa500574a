package shapes

/** The default (rectangle) shape a lowered `background` takes. */
object Shapes {
    val Default: androidx.compose.ui.graphics.Shape get() = androidx.compose.ui.graphics.RectangleShape

    /** The swipe bubble's round knob. */
    val defaultShape: androidx.compose.ui.graphics.Shape get() = androidx.compose.foundation.shape.CircleShape
}
