/*
 * Holds one reference. invoke links one anchor of the constrained item to the parent's matching
 * anchor and two more to anchor, then sets two dimensions from named values.
 */
package app.profile.ui

import app.compose.joins.*
import o0000o0o.OooO0o
import o0000o0o.OooO0o0

import kotlin.jvm.internal.Lambda
import o0000o0o.OooO0o_2
import o0000o0o.OooO0oO_2
import o0000o0o.OooOo_2
import o0000o0o.OooOoo0_2
import o0000o0o.Oooo0o_2

/**
 * Constraint block linked to the parent and to [anchor], with the "parent" and
 * "spread" dimensions.
 */
class StartEndConstraintBlock(
    val anchor: OooO0oO_2,
) : Lambda<Unit>(1), (OooO0o_2) -> Unit {
    override fun invoke(constraints: OooO0o_2) {
        val parentRef = constraints.OooO0OO
        Oooo0o_2.OooO0O0(constraints.OooO0Oo, parentRef.OooO0Oo, 0.0f, 6)
        OooOoo0_2.OooO00o(constraints.OooO0o0, this.anchor.OooO0o0, 0.0f, 6)
        OooOoo0_2.OooO00o(constraints.OooO0oO, this.anchor.OooO0oO, 0.0f, 6)
        // Both dimensions are set after all links, each built with a null first argument and only
        // a name.
        constraints.OooO0o(OooOo_2(null, "parent"))
        constraints.OooO0o0(OooOo_2(null, "spread"))
    }
}
