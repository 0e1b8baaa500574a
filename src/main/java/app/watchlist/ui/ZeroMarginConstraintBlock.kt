package app.watchlist.ui

import androidx.constraintlayout.compose.ConstrainScope
import kotlin.jvm.internal.Lambda

/** Pins the bottom overlay to the parent's bottom, centred horizontally. */
object ZeroMarginConstraintBlock : Lambda<Unit>(1), (ConstrainScope) -> Unit {
    override fun invoke(p1: ConstrainScope) {
        val parent = p1.parent
        p1.bottom.linkTo(parent.bottom)
        p1.centerHorizontallyTo(parent)
    }
}
