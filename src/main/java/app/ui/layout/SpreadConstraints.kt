/*
 * Stretches an item across the parent's width, inset 16 dp on each side, and pins it to the
 * parent's top.
 */
package app.ui.layout

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

object SpreadConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            linkTo(start = parent.start, end = parent.end, startMargin = 16.dp, endMargin = 16.dp)
            top.linkTo(parent.top)
            width = Dimension.fillToConstraints
        }
    }
}
