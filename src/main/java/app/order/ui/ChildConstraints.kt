package app.order.ui

import kotlin.jvm.internal.Lambda
import constraint.AnchorLinker
import constraint.ConstraintScope
import constraint.ContentSlot

/**
 * Constraint lambda that centers the slot vertically and links its end
 * to the anchor slot's start with a 16dp margin.
 */
class ChildConstraints(
    @JvmField val anchor: ContentSlot
) : Lambda<Unit>(1), Function1<ConstraintScope, Unit> {

    override fun invoke(scope: ConstraintScope) {
        scope.centerVerticallyTo(scope.parent)
        val argEnd = this.anchor
        val anchorStart = argEnd.start
        AnchorLinker.linkTo(
            scope.end,
            anchorStart,
            16f,
            4,
        )
    }
}
