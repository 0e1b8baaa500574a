package app.alert.content

import o0000o0o.OooO0o_2
import o0000o0o.Oooo0o_2

// Constraint block: links to the parent only.
object TopAnchorConstraintBlock : (OooO0o_2) -> Unit {
    override fun invoke(constrainScope: OooO0o_2) {
        OooO0o_2.OooO0O0(constrainScope, constrainScope.OooO0OO)
        Oooo0o_2.OooO0O0(constrainScope.OooO0o, constrainScope.OooO0OO.OooO0o, 0.0f, 6)
    }
}
