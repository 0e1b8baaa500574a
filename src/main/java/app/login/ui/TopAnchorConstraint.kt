/*
 * Constraint block that links the scope to its host and adds three constraints: two against host
 * with margins 0 and 22, and one against the anchor with margin 0.
 */
package app.login.ui

import kotlin.jvm.internal.Lambda
import o0000o0o.OooO0o_2
import o0000o0o.OooO0oO_2
import o0000o0o.OooOoo0_2
import o0000o0o.Oooo0o_2

class TopAnchorConstraint constructor(
    private val anchor: OooO0oO_2,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any {
        val scope = value as OooO0o_2
        val host = scope.OooO0OO
        OooO0o_2.OooO00o(scope, host)
        OooOoo0_2.OooO00o(scope.OooO0oO, host.OooO0oO, 0f, 6)
        Oooo0o_2.OooO0O0(scope.OooO0o, host.OooO0o, 22f, 4)
        Oooo0o_2.OooO0O0(scope.OooO0Oo, anchor.OooO0o, 0f, 6)
        return Unit
    }
}
