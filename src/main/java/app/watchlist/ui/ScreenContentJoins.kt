package app.watchlist.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import kotlin.jvm.internal.Lambda

/** Names the lowered screen body (`ScreenContent`) calls in its own package. */

/** A Column's top arrangement, as the lowered body passes it. */
val Alignment.Companion.top: Arrangement.Vertical get() = Arrangement.Top

fun Composer.applier(): Any? = applier

@Suppress("EXPERIMENTAL_API_USAGE")
fun Composer.currentCompoundKeyHash(): Int = compoundKeyHash

/** Places the body [topMargin] below the parent's top and above [footer], with [SpacingDp] at the sides (guess). */
class ConstraintBlock(val footer: ConstrainedLayoutReference, val topMargin: Float) : Lambda<Unit>(1), (ConstrainScope) -> Unit {
    override fun invoke(p1: ConstrainScope) {
        val parent = p1.parent
        p1.top.linkTo(parent.top, topMargin.dp)
        p1.bottom.linkTo(footer.top)
        p1.start.linkTo(parent.start, SpacingDp)
        p1.end.linkTo(parent.end, SpacingDp)
        p1.width = Dimension.fillToConstraints
        p1.height = Dimension.fillToConstraints
    }
}
