package shapes

import androidx.compose.ui.unit.Dp

/** The corner radius of the swipe bubble's track (`BubbleOutline`). */
class CornerRadius(val size: Dp)
