package constraints

import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.HorizontalAnchorable
import o0000o0o.Oooo0O0_2
import o0000o0o.Oooo0o_2

// constraintlayout-compose under the names the trade components' lowered lambdas import (`app.trade.ui3`).

typealias ConstrainScope = androidx.constraintlayout.compose.ConstrainScope

/** The constrain scope's parent reference. */
val ConstrainScope.Parent get() = parent

/** `top.linkTo(anchor, margin.dp)` ([Oooo0o_2]). */
object TopAnchorable {
    fun linkTo(from: HorizontalAnchorable, to: ConstraintLayoutBaseScope.HorizontalAnchor, margin: Float, mask: Int) = Oooo0o_2.OooO0O0(from, to, margin, mask)
}

/** `bottom.linkTo(anchor, margin.dp)` ([Oooo0o_2]). */
object BottomAnchorable {
    fun linkTo(from: HorizontalAnchorable, to: ConstraintLayoutBaseScope.HorizontalAnchor, margin: Float, mask: Int) = Oooo0o_2.OooO0O0(from, to, margin, mask)
}

/** The constraint layout's measurer holder ([Oooo0O0_2]). */
typealias LayoutSizer = Oooo0O0_2
