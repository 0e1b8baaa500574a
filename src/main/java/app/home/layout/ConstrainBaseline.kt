/*
 * Constraint block that aligns a composable's baseline with the given reference and pins its end
 * edge to the parent's end.
 */
package app.home.layout

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstrainBaseline(
    val reference: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {

    override fun invoke(c: ConstrainScope) {
        c.baseline.linkTo(reference.baseline)
        val host = c.parent
        c.end.linkTo(host.end)
    }
}
