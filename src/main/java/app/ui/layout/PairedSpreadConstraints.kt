/*
 * Constraint block that puts an item 4 dp below one reference and 8 dp above the parent's bottom.
 * Its start sits 8 dp past another reference's start, and it stretches to 28 dp short of the
 * parent's end.
 */
package app.ui.layout

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class PairedSpreadConstraints(
    private val refs: ConstrainedLayoutReference,
    private val other: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            top.linkTo(refs.bottom, 4.dp)
            bottom.linkTo(parent.bottom, 8.dp)
            start.linkTo(other.start, 8.dp)
            end.linkTo(parent.end, 28.dp)
            width = Dimension.fillToConstraints
            // The height wraps the content but can shrink to fit between the top and bottom
            // anchors.
            height = Dimension.preferredWrapContent
        }
    }
}
