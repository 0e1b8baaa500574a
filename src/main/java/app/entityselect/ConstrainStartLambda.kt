/*
 * Constraint block that links the element's top to the parent's top and its start to the parent's
 * start, passing 25 and 20 respectively, with 4 for both.
 */
package app.entityselect

import app.compose.joins.ConstraintLinks as ConstraintAnchors
import app.compose.joins.ConstraintLinks
import androidx.constraintlayout.compose.ConstrainScope as ConstraintScope
import kotlin.jvm.internal.Lambda

object ConstrainStartLambda : Lambda<Unit>(1), (ConstraintScope) -> Unit {
    override fun invoke(p1: ConstraintScope) {
        val r0 = p1.parent
        ConstraintAnchors.linkTo(p1.top, r0.top, 25, 4)
        val r1 = r0.start
        ConstraintLinks.linkTo(p1.start, r1, 20, 4)
    }
}
