package app.watchlist.ui

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import kotlin.jvm.internal.Lambda

/** Places the header at the parent's top with horizontal margin [item] and height [item0]. */
class MarginConstraintBlock(val item: Dp, val item0: Dp) : Lambda<Unit>(1), (ConstrainScope) -> Unit {
    override fun invoke(p1: ConstrainScope) {
        val parent = p1.parent
        p1.top.linkTo(parent.top)
        p1.start.linkTo(parent.start, item)
        p1.end.linkTo(parent.end, item)
        p1.height = Dimension.value(item0)
    }
}
