/*
 * Constraint block placing a composable at the parent's start, vertically between the anchor's
 * bottom and the parent's bottom.
 */
package app.home.layout

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ConstrainPreferWrap(
    val anchor: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {

    override fun invoke(c: ConstrainScope) {
        val host = c.parent
        c.start.linkTo(host.start)
        // Bias 1f pushes it to the bottom of that span, so leftover space sits above it.
        c.linkTo(
            top = anchor.bottom,
            bottom = host.bottom,
            topMargin = 0.dp,
            bottomMargin = 0.dp,
            bias = 1f,
        )
        // Wraps its content but shrinks if the constraints leave less room.
        c.width = Dimension.preferredWrapContent
    }
}
