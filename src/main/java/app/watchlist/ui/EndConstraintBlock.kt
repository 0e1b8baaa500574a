/*
 * Constraint block that ties a composable's top and bottom to the parent's and keeps its end 20
 * from the parent's end.
 */
package app.watchlist.ui

import kotlin.jvm.internal.Lambda
import constraints.ConstrainScope

internal object EndConstraintBlock : Lambda<Unit>(1),
    (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        val refs = constrainAs.refs
        constrainAs.top.link(refs.top)
        constrainAs.bottom.link(refs.bottom)
        constrainAs.end.link(refs.end, 20f)
    }
}
