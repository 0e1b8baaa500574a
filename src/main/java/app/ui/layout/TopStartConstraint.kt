/*
 * Constraint lambda that links linked.OooO0o0 to OooO0o0 of linked.OooO0OO with 14f, then links
 * linked.OooO0Oo to its OooO0Oo with 0f.
 */
package app.ui.layout

import app.compose.joins.*
import kotlin.jvm.internal.Lambda

class TopStartConstraint(arity: Int) : Lambda<Unit>(arity), Function1<o0000o0o.OooO0o_2, Unit> {
    override fun invoke(linked: o0000o0o.OooO0o_2) {
        val oo00Oo02 = linked.OooO0OO
        val link15 = oo00Oo02.OooO0o0
        o0000o0o.OooOoo0_2.OooO00o(linked.OooO0o0, link15, 14f, 4)
        val link17 = oo00Oo02.OooO0Oo
        o0000o0o.Oooo0o_2.OooO0O0(linked.OooO0Oo, link17, 0.0f, 6)
    }

    companion object {
        /**
         * A single arity-1 instance is shared by all callers, because the lambda holds no state of
         * its own.
         */
        @JvmField
        val INSTANCE = TopStartConstraint(1)
    }
}
