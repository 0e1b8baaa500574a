/*
 * A constraint block that links the element's top to the parent's top and its bottom to the
 * parent's bottom, each with zero margin and the trailing argument 6.
 */
package app.trade.ui3

import constraints.BottomAnchorable
import constraints.ConstrainScope
import constraints.Parent
import constraints.TopAnchorable

object ConstrainEdgesToParent : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        val parent = constrainAs.Parent
        val parentTop = parent.top
        TopAnchorable.linkTo(constrainAs.top, parentTop, 0.0f, 6)
        val parentBottom = parent.bottom
        BottomAnchorable.linkTo(constrainAs.bottom, parentBottom, 0.0f, 6)
    }
}
