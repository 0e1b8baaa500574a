package app.alert.content

import app.compose.joins.OooO0OO
import app.compose.joins.OooO0Oo
import app.compose.joins.OooO0o
import o0000o0o.OooO0o_2
import o0000o0o.OooO0o
import o0000o0o.OooO0oO_2
import o0000o0o.OooOo_2
import o0000o0o.Oooo0o_2

// Constraint block: links to the parent and to [anchorRef] with a 12 margin, using a "spread" dimension.
class SpreadConstraintBlock(private val anchorRef: OooO0oO_2) : (OooO0o_2) -> Unit {
    override fun invoke(constrainScope: OooO0o_2) {
        constrainScope.centerHorizontallyTo(constrainScope.OooO0OO) // the lowered static OooO0o_2.OooO0O0(scope, parent)
        Oooo0o_2.OooO0O0(constrainScope.OooO0Oo, constrainScope.OooO0OO.OooO0Oo, 0.0f, 6)
        Oooo0o_2.OooO0O0(constrainScope.OooO0o, anchorRef.OooO0Oo, 12f, 4)
        constrainScope.OooO0o(OooOo_2(null, "spread"))
    }
}
