/*
 * Constraint block that links the element's end to its parent's end with the values 25 and 4, then
 * applies linkToParent with that same parent.
 */
package app.entityselect

import app.compose.joins.ConstraintLinks
import app.compose.joins.linkToParent
import androidx.constraintlayout.compose.ConstrainScope as ConstraintScope
import kotlin.jvm.internal.Lambda

object ConstrainEndLambda : Lambda<Unit>(1), (ConstraintScope) -> Unit {
    override fun invoke(p1: ConstraintScope) {
        val r0 = p1.parent
        ConstraintLinks.linkTo(p1.end, r0.end, 25, 4)
        linkToParent(p1, r0)
    }
}
