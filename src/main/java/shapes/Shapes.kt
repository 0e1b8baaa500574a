package shapes

/** The default (rectangle) shape a lowered `background` takes. */
object Shapes {
    val Default: androidx.compose.ui.graphics.Shape get() = androidx.compose.ui.graphics.RectangleShape
}
