package app.order.ui

import o0000o0o.OooO0o_2
import o0000o0o.OooO0oO_2
import o0000o0o.OooOo_2
import o0000o0o.OooO0o
import app.compose.joins.*
import kotlin.jvm.internal.Lambda

/**
 * Constraint block that places the element between the parent and the given
 * reference with 12 margins and a "spread" dimension.
 */
class ConstrainSpreadLambda(
    @JvmField val anchor: OooO0oO_2
) : Lambda<Unit>(1), (OooO0o_2) -> Unit {
    override fun invoke(constrain: OooO0o_2) {
        val parent = constrain.OooO0OO
        constrain.centerHorizontallyTo(parent)
        val margin = 12f
        val parentAnchor = parent.OooO0Oo
        o0000o0o.Oooo0o_2.OooO0O0(constrain.OooO0Oo, parentAnchor, margin, 4)
        val anchorRef = anchor
        o0000o0o.Oooo0o_2.OooO0O0(constrain.OooO0o, anchorRef.OooO0Oo, margin, 4)
        constrain.OooO0o(OooOo_2(null, "spread"))
    }
}
