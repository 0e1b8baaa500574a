/*
 * Constrains a composable to span its parent horizontally and sit 12 dp below the parent's top
 * edge.
 */
package app.watchlist.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.compose.ui.unit.dp

class ConstrainAsLambda : (ConstrainScope) -> Unit {
    override operator fun invoke(
        constrainAs: ConstrainScope
    ): Unit = with(constrainAs) {

        start.linkTo(parent.start)
        end.linkTo(parent.end)
        top.linkTo(parent.top, margin = 12.dp)
    }
}
