/*
 * Pins a constrained child to its parent with 16dp top and bottom margins, centers it
 * horizontally, and stretches its width across the parent's width.
 */
package app.home.news

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

object ConstrainSpreadBlock : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            val anchor = parent
            top.linkTo(anchor.top, margin = 16.dp)
            bottom.linkTo(anchor.bottom, margin = 16.dp)
            centerHorizontallyTo(anchor)
            width = Dimension.fillToConstraints
        }
    }
}
