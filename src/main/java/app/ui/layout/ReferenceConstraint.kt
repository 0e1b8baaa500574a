/*
 * Constraint lambda that links scope.OooO0o0 to the reference's OooO0o0 with offset 0f, then links
 * scope.OooO0o to scope.OooO0OO's OooO0o through Oooo0o_2, also with 0f.
 */
package app.ui.layout

import app.compose.joins.*
import kotlin.jvm.internal.Lambda

class ReferenceConstraint(
    val reference: o0000o0o.OooO0oO_2
) : Lambda<Unit>(1), Function1<o0000o0o.OooO0o_2, Unit> {

    override fun invoke(scope: o0000o0o.OooO0o_2) {
        o0000o0o.OooOoo0_2.OooO00o(scope.OooO0o0, reference.OooO0o0, 0.0f, 6)
        val ref1 = scope.OooO0OO
        val ref2 = ref1.OooO0o

        val value1 = scope.OooO0o
        o0000o0o.Oooo0o_2.OooO0O0(value1, ref2, 0f, 6)
    }

}
