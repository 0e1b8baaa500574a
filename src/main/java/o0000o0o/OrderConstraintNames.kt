package o0000o0o

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

/** A dimension by its library name (`Dimension.fillToConstraints` is "spread"): [constraint.ConstraintExtra]. */
fun OooOo_2(value: Any?, name: String): Dimension = constraint.ConstraintExtra(value, name)

/** The constrained height (`height = dimension`). */
fun ConstrainScope.OooO0o(height: Dimension) {
    this.height = height
}
