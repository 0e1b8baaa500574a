/*
 * A single shared instance that, when invoked, passes the received scope's OooO0oO and its
 * OooO0OO's OooO0oO to OooOoo0_2.OooO00o with 20f and 4. It then hands OooO0o a value tagged
 * "parent".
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
import o0000o0o.OooOo_2
import o0000o0o.OooOoo0_2

object ParentConstraint : Function1<OooO0o_2, Unit> {
    override fun invoke(tmp: OooO0o_2) {
        OooOoo0_2.OooO00o(tmp.OooO0oO, tmp.OooO0OO.OooO0oO, 20f, 4)
        tmp.OooO0o(OooOo_2(null, "parent"))
    }
}
