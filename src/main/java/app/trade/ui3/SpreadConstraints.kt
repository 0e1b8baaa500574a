/*
 * When invoked, it pairs three members of the received scope with the same-named members of its
 * OooO0OO, using 0.0f and 6. It pairs a fourth member with constraintRef at 10f, then hands
 * OooO0o0 a value tagged "spread".
 */
package app.trade.ui3

import app.compose.joins.OooO0OO
import app.compose.joins.OooO0Oo
import app.compose.joins.OooO0o
import app.compose.joins.OooO0o0
import app.compose.joins.OooO0oO
import o0000o0o.OooO0o
import o0000o0o.OooO0o0
import o0000o0o.OooO0o_2
import o0000o0o.OooO0oO_2
import o0000o0o.OooOo_2
import o0000o0o.OooOoo0_2
import o0000o0o.Oooo0o_2

class SpreadConstraints(val constraintRef: OooO0oO_2) :
    Function1<OooO0o_2, Unit> {
    override fun invoke(tmp: OooO0o_2) {
        val parent = tmp.OooO0OO
        Oooo0o_2.OooO0O0(tmp.OooO0Oo, parent.OooO0Oo, 0.0f, 6)
        Oooo0o_2.OooO0O0(tmp.OooO0o, parent.OooO0o, 0.0f, 6)
        OooOoo0_2.OooO00o(tmp.OooO0o0, parent.OooO0o0, 0.0f, 6)
        // This is the only call that takes its target from constraintRef and not from the parent,
        // so instances differ only here.
        OooOoo0_2.OooO00o(tmp.OooO0oO, constraintRef.OooO0o0, 10f, 4)
        tmp.OooO0o0(OooOo_2(null, "spread"))
    }
}
