/*
 * Constraint block for the form column: start, end and top are linked to the parent with no
 * margin, the bottom sits 10f above anchor's top, and a "spread" height fills the space between.
 */
package app.trade.ui2

import constraint.ConstrainScope
import constraint.DimensionSpec
import constraint.HorizontalLinker
import constraint.LayoutReference
import constraint.VerticalLinker
import kotlin.jvm.internal.Lambda

class SpreadConstraintBlock(val anchor: LayoutReference) : Lambda<Unit>(1), Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        val parent = scope.parent
        VerticalLinker.linkTo(scope.start, parent.start, 0f, 6)
        VerticalLinker.linkTo(scope.end, parent.end, 0f, 6)
        HorizontalLinker.linkTo(scope.top, parent.top, 0f, 6)
        HorizontalLinker.linkTo(scope.bottom, anchor.top, 10f, 4)
        scope.height = DimensionSpec(null, "spread")
    }
}
