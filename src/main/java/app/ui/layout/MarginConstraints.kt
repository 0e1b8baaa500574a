/*
 * Constraint block that places an item with a fixed 14 dp width 14 dp after a reference's end,
 * vertically centered on that reference.
 */
package app.ui.layout

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class MarginConstraints(private val refs: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            linkTo(top = refs.top, bottom = refs.bottom)
            start.linkTo(refs.end, 14.dp)
            width = Dimension.value(14.dp)
        }
    }
}
