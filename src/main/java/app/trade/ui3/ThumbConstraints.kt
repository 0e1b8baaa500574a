/*
 * Pins a segment to its parent's start and top edges; Switch uses it for the start segment.
 */
package app.trade.ui3

import androidx.constraintlayout.compose.ConstrainScope

object ThumbConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope): Unit {
        val parent = constrain.parent
        constrain.start.linkTo(parent.start)
        constrain.top.linkTo(parent.top)
    }
}
