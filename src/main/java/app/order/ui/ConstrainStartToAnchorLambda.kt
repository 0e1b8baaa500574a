package app.order.ui

import o0000o0o.OooO0o_2
import o0000o0o.OooO0oO_2
import app.compose.joins.*
import kotlin.jvm.internal.Lambda

/**
 * Constraint block that links the element to the given reference with a 16 margin.
 */
class ConstrainStartToAnchorLambda(
    @JvmField val anchor: OooO0oO_2
) : Lambda<Unit>(1), (OooO0o_2) -> Unit {
    override fun invoke(constrain: OooO0o_2) {
        constrain.centerHorizontallyTo(constrain.OooO0OO)
        val anchorRef = anchor
        o0000o0o.Oooo0o_2.OooO0O0(constrain.OooO0o, anchorRef.OooO0Oo, 16f, 4)
    }
}
