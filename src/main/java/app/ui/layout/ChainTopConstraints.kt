/*
 * Constraint block placing an element level with a reference's top, 6dp after the reference's end,
 * and with its end held 12dp inside the parent's end.
 */
package app.ui.layout

import app.compose.joins.*
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference as ContentSlot
import kotlin.jvm.internal.Lambda

class ChainTopConstraints(
    val parentRef: ContentSlot,
) : Lambda<Unit>(1), (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(parentRef.top)
        scope.start.linkTo(parentRef.end, 6.dp)
        scope.end.linkTo(scope.parent.end, 12.dp)
    }
}
