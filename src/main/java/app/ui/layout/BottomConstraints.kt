/*
 * Constraint block that pins an element's bottom 4dp above its parent's bottom and then links it
 * to the given reference.
 */
package app.ui.layout

import app.compose.joins.*
import androidx.compose.ui.unit.dp
import constraint.ConstrainScope
import constraint.ContentSlot
import kotlin.jvm.internal.Lambda

class BottomConstraints(
    val parentRef: ContentSlot,
) : Lambda<Unit>(1), (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.bottom.linkTo(scope.parent.bottom, 4.dp)
        scope.linkTo(parentRef)
    }
}
