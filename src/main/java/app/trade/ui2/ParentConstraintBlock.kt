/*
 * Constraint block that links the element's bottom to the parent's bottom with a 20f margin and
 * sets its width to "parent"; INSTANCE is the shared copy used for the button column.
 */
package app.trade.ui2

import constraint.ConstrainScope
import constraint.DimensionSpec
import constraint.HorizontalLinker
import kotlin.jvm.internal.Lambda

class ParentConstraintBlock(arity: Int) : Lambda<Unit>(arity), Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        val bottomAnchor = scope.parent.bottom
        HorizontalLinker.linkTo(scope.bottom, bottomAnchor, 20f, 4)
        scope.width = DimensionSpec(null, "parent")
    }

    companion object {
        @JvmField
        val INSTANCE = ParentConstraintBlock(1)
    }
}
