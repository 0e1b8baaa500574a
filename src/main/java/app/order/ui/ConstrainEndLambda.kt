package app.order.ui

import o0000o0o.OooO0o_2
import app.compose.joins.*
import kotlin.jvm.internal.Lambda

/**
 * Constraint block that links the element to the parent with a 5 margin.
 */
class ConstrainEndLambda(arity: Int) : Lambda<Unit>(arity), (OooO0o_2) -> Unit {
    override fun invoke(constrain: OooO0o_2) {
        val parent = constrain.OooO0OO
        constrain.centerHorizontallyTo(parent)
        val parentAnchor = parent.OooO0o
        o0000o0o.Oooo0o_2.OooO0O0(constrain.OooO0o, parentAnchor, 5f, 4)
    }

    companion object {
        @JvmField
        val INSTANCE = ConstrainEndLambda(1)
    }
}
