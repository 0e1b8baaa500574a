/*
 * Single-argument constraint lambda that makes two OooOoo0_2.OooO00o calls: scope.OooO0o0 against
 * the stored reference's OooO0oO with 8f, then scope.OooO0oO against scope.OooO0OO's OooO0oO with
 * 14f.
 */
package app.ui.layout

import app.compose.joins.*
import kotlin.jvm.internal.Lambda

class EndReferenceConstraint(
    val reference: o0000o0o.OooO0oO_2
) : Lambda<Unit>(1), Function1<o0000o0o.OooO0o_2, Unit> {
    override fun invoke(scope: o0000o0o.OooO0o_2) {
        val objectBeing = reference
        o0000o0o.OooOoo0_2.OooO00o(scope.OooO0o0, objectBeing.OooO0oO, 8f, 4)

        val objectBeing2 = scope.OooO0OO
        val objectBeing1 = objectBeing2.OooO0oO
        o0000o0o.OooOoo0_2.OooO00o(scope.OooO0oO, objectBeing1, 14f, 4)
    }

}
