package app.alert.content

import app.compose.joins.OooO0OO
import app.compose.joins.OooO0Oo
import app.compose.joins.OooO0o
import o0000o0o.OooO0o_2
import o0000o0o.Oooo0o_2

// Constraint block: links to the parent only.
object TopAnchorConstraintBlock : (OooO0o_2) -> Unit {
    override fun invoke(constrainScope: OooO0o_2) {
        constrainScope.centerHorizontallyTo(constrainScope.OooO0OO) // the lowered static OooO0o_2.OooO0O0(scope, parent)
        Oooo0o_2.OooO0O0(constrainScope.OooO0o, constrainScope.OooO0OO.OooO0o, 0.0f, 6)
    }
}
