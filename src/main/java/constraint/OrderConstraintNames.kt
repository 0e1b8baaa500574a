package constraint

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.HorizontalAnchorable
import androidx.constraintlayout.compose.VerticalAnchorable

// constraintlayout-compose's constrain scope, reference, anchors and dimensions under the names the order rows'
// lowered constraint blocks (app.order.ui.ChildConstraints ...) call.

typealias ConstraintScope = ConstrainScope
typealias ContentSlot = ConstrainedLayoutReference

/** `anchorable.linkTo(anchor, margin.dp)`; [mask] 4: the gone margin at its default. */
object AnchorLinker {
    @Suppress("UNUSED_PARAMETER")
    fun linkTo(from: VerticalAnchorable, to: ConstraintLayoutBaseScope.VerticalAnchor, margin: Float, mask: Int) = from.linkTo(to, margin.dp)

    @Suppress("UNUSED_PARAMETER")
    fun linkTo(from: HorizontalAnchorable, to: ConstraintLayoutBaseScope.HorizontalAnchor, margin: Float, mask: Int) = from.linkTo(to, margin.dp)
}

/** A dimension by the name the library gives it ("spread": fill the constraints, "parent", "wrap", "preferWrap"). */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun ConstraintExtra(value: Any?, name: String): Dimension = when (name) {
    "parent" -> Dimension.matchParent
    "wrap" -> Dimension.wrapContent
    "preferWrap" -> Dimension.preferredWrapContent
    else -> Dimension.fillToConstraints
}

/** The constrained width (`width = dimension`). */
fun ConstrainScope.setExtra(width: Dimension) {
    this.width = width
}
