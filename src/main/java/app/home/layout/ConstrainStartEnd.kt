/*
 * Constraint block placing a composable horizontally between the end reference's end and the
 * parent's end, below the start reference.
 */
package app.home.layout

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstrainStartEnd(
    val start: ConstrainedLayoutReference,
    val end: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {

    override fun invoke(c: ConstrainScope) {
        val host = c.parent
        c.end.linkTo(host.end)
        // Top and bottom are both linked, so it is centered vertically in that span.
        c.top.linkTo(start.bottom, margin = 6.dp)
        c.bottom.linkTo(host.bottom)
        c.start.linkTo(end.end)
    }
}
