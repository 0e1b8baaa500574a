/*
 * Positions the header shadow in WatchlistScreenContent, which remembers one instance per header
 * reference.
 */
package app.watchlist.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import kotlin.jvm.internal.Lambda

/** Places the element below [item], spanning the parent's full width. */
class SpreadConstraintBlock(val item: ConstrainedLayoutReference) : Lambda<Unit>(1), (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.top.linkTo(item.bottom)
        val parent = constrainScope.parent
        constrainScope.start.linkTo(parent.start)
        constrainScope.end.linkTo(parent.end)
        // The width stretches between the start and end links. The height is not set here, so only
        // the top edge is fixed to the reference.
        constrainScope.width = Dimension.fillToConstraints
    }
}
