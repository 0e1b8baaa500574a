/*
 * Supplies a ConstraintLayout constrain block that places a composable between two references, 16
 * dp below the top anchor and 20 dp above the bottom anchor, while spanning the parent's full
 * width.
 */
package app.watchlist.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import kotlin.jvm.internal.Lambda

internal class ConstrainSpreadLambda(
    private val topAnchor: ConstrainedLayoutReference,
    private val bottomAnchor: ConstrainedLayoutReference
) : Lambda<Unit>(1), (ConstrainScope) -> Unit {

    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.top.linkTo(topAnchor.bottom, 16.dp)
        val parent = constrainScope.parent
        constrainScope.start.linkTo(parent.start)
        constrainScope.end.linkTo(parent.end)
        constrainScope.bottom.linkTo(bottomAnchor.top, 20.dp)
        // fillToConstraints makes the width follow the start and end links to the parent instead
        // of wrapping the content.
        constrainScope.width = Dimension.fillToConstraints
    }
}
