/*
 * Anchors an item to the parent's top-left corner, 10 dp down and 14 dp in from the start.
 */
package app.ui.layout

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

object ChainConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            top.linkTo(parent.top, 10.dp)
            start.linkTo(parent.start, 14.dp)
        }
    }
}
