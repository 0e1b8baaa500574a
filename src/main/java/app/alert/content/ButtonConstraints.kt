package app.alert.content

import constraintlayout.ConstrainScope
import constraintlayout.ConstrainedLayoutReference
import constraintlayout.ConstraintLayoutBaseScope
import constraintlayout.DimensionDescription
import constraintlayout.HorizontalAnchorLinks
import kotlin.jvm.internal.Lambda

class ButtonConstraints(arity: Int) : Lambda<Unit>(arity), (ConstrainScope) -> Unit {
    companion object {
        @JvmField
        val instance = ButtonConstraints(1)
    }

    override fun invoke(p1: ConstrainScope) {
        val parent: ConstrainedLayoutReference = p1.parent
        ConstrainScope.centerHorizontallyTo(p1, parent)
        val bottom: ConstraintLayoutBaseScope.HorizontalAnchor = parent.bottom
        HorizontalAnchorLinks.linkTo(p1.bottom, bottom, 20f, 4)
        p1.width = DimensionDescription(null, "parent")
    }
}
