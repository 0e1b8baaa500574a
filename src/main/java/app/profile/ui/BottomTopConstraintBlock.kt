/*
 * Constraint block holding one reference; LoginStatusContent uses it to place the
 * last-failed-login value against that text's label.
 */
package app.profile.ui

import app.compose.joins.*
import kotlin.jvm.internal.Lambda
import o0000o0o.OooO0o_2
import o0000o0o.OooO0oO_2
import o0000o0o.OooOoo0_2
import o0000o0o.Oooo0o_2

/** Constraint block linked horizontally and vertically to [anchor]. */
class BottomTopConstraintBlock(
    val anchor: OooO0oO_2,
) : Lambda<Unit>(1), (OooO0o_2) -> Unit {
    override fun invoke(constraints: OooO0o_2) {
        OooOoo0_2.OooO00o(constraints.OooO0oO, this.anchor.OooO0oO, 0.0f, 6)
        // Unlike the first link, this one pairs OooO0Oo with the anchor's OooO0o.
        Oooo0o_2.OooO0O0(constraints.OooO0Oo, this.anchor.OooO0o, 0.0f, 6)
    }
}
