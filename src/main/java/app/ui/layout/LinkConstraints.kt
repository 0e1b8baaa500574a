/*
 * Constraint block that centers an item vertically on one reference. It stretches the item from 8
 * dp after another reference's end to 14 dp before the parent's end.
 */
package app.ui.layout

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class LinkConstraints(
    private val refs: ConstrainedLayoutReference,
    private val other: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            linkTo(top = refs.top, bottom = refs.bottom)
            start.linkTo(other.end, 8.dp)
            end.linkTo(parent.end, 14.dp)
            width = Dimension.fillToConstraints
        }
    }
}
