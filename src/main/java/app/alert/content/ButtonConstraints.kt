/*
 * Constraint block shared through one instance: it centers the constrained item horizontally on
 * its parent, links its bottom to the parent's bottom with a margin of 20, and sets its width from
 * a DimensionDescription built with "parent".
 */
package app.alert.content

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import o0000o0o.OooOo_2 as DimensionDescription
import o0000o0o.Oooo0o_2 as HorizontalAnchorLinks
import kotlin.jvm.internal.Lambda

class ButtonConstraints(arity: Int) : Lambda<Unit>(arity), (ConstrainScope) -> Unit {
    companion object {
        @JvmField
        val instance = ButtonConstraints(1)
    }

    override fun invoke(p1: ConstrainScope) {
        val parent: ConstrainedLayoutReference = p1.parent
        p1.centerHorizontallyTo(parent) // the lowered static ConstrainScope.centerHorizontallyTo(p1, parent)
        val bottom: ConstraintLayoutBaseScope.HorizontalAnchor = parent.bottom
        HorizontalAnchorLinks.linkTo(p1.bottom, bottom, 20f, 4)
        p1.width = DimensionDescription(null, "parent")
    }
}
