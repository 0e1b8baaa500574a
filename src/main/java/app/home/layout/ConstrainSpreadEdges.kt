/*
 * Constraint block placing a composable 6dp below the top reference, spanning from the parent's
 * start to 6dp before the bottom reference's start.
 */
package app.home.layout

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ConstrainSpreadEdges(
    val top: ConstrainedLayoutReference,
    val bottom: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {

    override fun invoke(c: ConstrainScope) {
        val host = c.parent
        c.top.linkTo(top.bottom, margin = 6.dp)
        c.start.linkTo(host.start)
        c.end.linkTo(bottom.start, margin = 6.dp)
        // Width equals that start-to-end span, not the content size.
        c.width = Dimension.fillToConstraints
    }
}
