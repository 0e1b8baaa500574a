/*
 * Constraint block for the form above the button. Start, end and top are linked to the parent with
 * zero margin, the bottom is linked to the top of buttonRef, and the height is a
 * DimensionDescription built with "spread". The caller keeps one remembered instance per
 * buttonRef, so the lambda is only replaced when that reference changes.
 */
package app.alert.content

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import o0000o0o.OooOo_2 as DimensionDescription
import o0000o0o.Oooo0o_2 as HorizontalAnchorLinks
import o0000o0o.OooOoo0_2 as VerticalAnchorLinks
import kotlin.jvm.internal.Lambda

class FormConstraints(
    val buttonRef: ConstrainedLayoutReference,
) : Lambda<Unit>(1), (ConstrainScope) -> Unit {
    override fun invoke(p1: ConstrainScope) {
        val parent: ConstrainedLayoutReference = p1.parent
        val start: ConstraintLayoutBaseScope.VerticalAnchor = parent.start
        VerticalAnchorLinks.linkTo(p1.start, start, 0f, 6)
        val end: ConstraintLayoutBaseScope.VerticalAnchor = parent.end
        VerticalAnchorLinks.linkTo(p1.end, end, 0f, 6)
        val top: ConstraintLayoutBaseScope.HorizontalAnchor = parent.top
        HorizontalAnchorLinks.linkTo(p1.top, top, 0f, 6)
        // The form ends 10 above the button and fills the space left between
        HorizontalAnchorLinks.linkTo(p1.bottom, buttonRef.top, 10f, 4)
        p1.height = DimensionDescription(null, "spread")
    }
}
