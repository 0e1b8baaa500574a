/*
 * Pins an element directly under a reference element and stretches it down to the parent's bottom,
 * which it keeps BodyBottomMargin away from.
 */
package app.watchlist.ui

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import kotlin.jvm.internal.Lambda

/** Fills the space between [item] and the parent's bottom, with horizontal margin [item0]. */
class AnchoredSpreadConstraintBlock(val item: ConstrainedLayoutReference, val item0: Dp) :
    Lambda<Unit>(1), (ConstrainScope) -> Unit {
    override fun invoke(p1: ConstrainScope) {
        p1.top.linkTo(item.bottom)
        val parent = p1.parent
        p1.bottom.linkTo(parent.bottom, BodyBottomMargin)
        p1.start.linkTo(parent.start, item0)
        p1.end.linkTo(parent.end, item0)
        // With fillToConstraints the height follows the top and bottom links, so the element
        // stretches to fill the gap instead of keeping its content height.
        p1.height = Dimension.fillToConstraints
    }
}
