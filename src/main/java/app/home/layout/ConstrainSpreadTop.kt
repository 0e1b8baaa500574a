/*
 * Constraint block pinning a composable to the parent's top-start corner, with its end 8dp before
 * the anchor's start.
 */
package app.home.layout

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ConstrainSpreadTop(
    val anchorContent: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {

    override fun invoke(c: ConstrainScope) {
        val host = c.parent
        c.top.linkTo(host.top)
        c.start.linkTo(host.start)
        c.end.linkTo(anchorContent.start, margin = 8.dp)
        // Width follows that span, so a wider anchor narrows this element.
        c.width = Dimension.fillToConstraints
    }
}
