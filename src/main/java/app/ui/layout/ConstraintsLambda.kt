/*
 * Constrains a layout reference: one edge is linked to the parent's matching edge with a 12f
 * margin, and another is linked to its parent edge with no margin.
 */
package app.ui.layout

import app.compose.joins.*
import kotlin.jvm.internal.Lambda

object ConstraintsLambda : Lambda<Any?>(1), o0O0oOO.OooOO0o_2<Any?, Any?> {
    override fun invoke(scopeArg: Any?): Any? {
        val scope = scopeArg as o0000o0o.OooO0o_2
        val parent = scope.OooO0OO
        o0000o0o.OooOoo0_2.OooO00o(scope.OooO0o0, parent.OooO0o0, 12f, 4)
        o0000o0o.Oooo0o_2.OooO0O0(scope.OooO0Oo, parent.OooO0Oo, 0.0f, 6)
        return o0O0o0Oo.OooOoo0_2.OooO00o
    }
}
