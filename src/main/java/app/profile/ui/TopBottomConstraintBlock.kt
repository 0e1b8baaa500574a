/*
 * Stateless singleton constraint block: invoke links two anchors of the constrained item to the
 * same-named anchors of the parent reference, each with zero margin.
 */
package app.profile.ui

import app.compose.joins.*
import kotlin.jvm.internal.Lambda
import o0000o0o.OooO0o_2
import o0000o0o.OooOoo0_2
import o0000o0o.Oooo0o_2

/** Constraint block linked horizontally and vertically to the parent. */
object TopBottomConstraintBlock : Lambda<Unit>(1), (OooO0o_2) -> Unit {
    override fun invoke(constraints: OooO0o_2) {
        val parentRef = constraints.OooO0OO
        OooOoo0_2.OooO00o(constraints.OooO0o0, parentRef.OooO0o0, 0.0f, 6)
        Oooo0o_2.OooO0O0(constraints.OooO0Oo, parentRef.OooO0Oo, 0.0f, 6)
    }
}
