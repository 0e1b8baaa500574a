package geometry

import androidx.compose.ui.geometry.Size

/** A `Size`'s width and height (the swipe bubble's track, `BubbleOutline`). */
object Sizes {
    fun width(size: Size): Float = size.width
    fun height(size: Size): Float = size.height
}
