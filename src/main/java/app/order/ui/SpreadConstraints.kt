package app.order.ui

import kotlin.jvm.internal.Lambda
import constraint.AnchorLinker
import constraint.ConstraintExtra
import constraint.ConstraintScope
import constraint.ContentSlot
import constraint.setExtra

/**
 * Constraint lambda that centers the slot vertically, spans it from the parent's start
 * to the anchor slot's start with 12dp margins, and lets its width spread.
 */
class SpreadConstraints(
    @JvmField val anchor: ContentSlot
) : Lambda<Unit>(1), Function1<ConstraintScope, Unit> {

    override fun invoke(scope: ConstraintScope) {
        val parent = scope.parent
        scope.centerVerticallyTo(parent)
        val spacing = 12f
        val startAnchor = parent.start
        AnchorLinker.linkTo(
            scope.start,
            startAnchor,
            spacing,
            4,
        )
        val endSlot = this.anchor
        AnchorLinker.linkTo(
            scope.end,
            endSlot.start,
            spacing,
            4,
        )
        scope.setExtra(ConstraintExtra(null, "spread"))
    }
}
