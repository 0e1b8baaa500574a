/*
 * Pins an item to the parent's top and start. Bias 0 keeps it at the start, and its wrap-content
 * width stays within 12 dp of the parent's end.
 */
package app.ui.layout

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

object PreferWrapConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            top.linkTo(parent.top)
            linkTo(start = parent.start, end = parent.end, endMargin = 12.dp, bias = 0f)
            width = Dimension.preferredWrapContent
        }
    }
}
