/*
 * Constraint block that keeps a composable 10 from its parent's start and ties its top and bottom
 * to the parent's, which centres it vertically.
 */
package app.watchlist.ui

import kotlin.jvm.internal.Lambda
import constraints.ConstrainScope

internal object CenterConstraintBlock : Lambda<Unit>(1),
    (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        val refs = constrainAs.refs
        constrainAs.start.link(refs.start, 10f)
        constrainAs.top.link(refs.top)
        constrainAs.bottom.link(refs.bottom)
    }
}
