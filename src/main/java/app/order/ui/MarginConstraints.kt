package app.order.ui

import kotlin.jvm.internal.Lambda
import constraint.AnchorLinker
import constraint.ConstraintScope

/**
 * Constraint lambda that centers the slot vertically and links its end to the parent's end with a 12dp margin.
 */
class MarginConstraints(arity: Int) : Lambda<Unit>(arity), Function1<ConstraintScope, Unit> {

    override fun invoke(scope: ConstraintScope) {
        val parent = scope.parent
        scope.centerVerticallyTo(parent)
        val anchorEnd = parent.end
        AnchorLinker.linkTo(
            scope.end,
            anchorEnd,
            12f,
            4,
        )
    }

    companion object {
        @JvmField
        val instance = MarginConstraints(1)
    }
}
