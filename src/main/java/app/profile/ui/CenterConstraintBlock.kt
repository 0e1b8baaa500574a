package app.profile.ui

import app.compose.joins.OooO0OO
import app.compose.joins.OooO0o

import kotlin.jvm.internal.Lambda
import o0000o0o.OooO0o_2
import o0000o0o.Oooo0o_2

/** Constraint block linked to the parent with a margin of 16, then centered on the parent. */
object CenterConstraintBlock : Lambda<Unit>(1), (OooO0o_2) -> Unit {
    override fun invoke(constraints: OooO0o_2) {
        val parentRef = constraints.OooO0OO
        Oooo0o_2.OooO0O0(constraints.OooO0o, parentRef.OooO0o, 16f, 4)
        constraints.centerHorizontallyTo(parentRef) // the lowered static OooO0o_2.OooO0O0(constraints, parentRef)
    }
}
