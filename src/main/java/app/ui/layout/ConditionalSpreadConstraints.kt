/*
 * Constraint block that centers an item vertically on a reference and sets its horizontal side by
 * a boolean state. True pins its end to the parent's end; false puts its start 4 dp after the
 * reference's end.
 */
package app.ui.layout

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.atMost

class ConditionalSpreadConstraints(
    private val refs: ConstrainedLayoutReference,
    private val state: MutableState<Boolean>
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            linkTo(top = refs.top, bottom = refs.bottom)
            // The state is read each time the block runs, so the chosen side follows its current
            // value.
            if (state.value) {
                end.linkTo(parent.end)
            } else {
                start.linkTo(refs.end, 4.dp)
            }
            // The width stretches between its anchors but never exceeds 6 dp.
            width = Dimension.fillToConstraints.atMost(6.dp)
        }
    }
}
