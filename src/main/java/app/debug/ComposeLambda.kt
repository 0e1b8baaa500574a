/*
 * Renders one of two composables from a captured argument: a nonzero id draws GradientBackground
 * with arg0 as a Modifier, and id 0 draws TestPmpScreen with arg0 as a PmpPopAction.
 */
package app.debug

import androidx.compose.ui.Modifier
import recompose.ChangedFlags
import app.watchlist.ui.GradientBackground
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.Composer

class ComposeLambda(
    private val arg0: Any,
    private val flags: Int,
    private val id: Int
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    /**
     * The incoming p2 is not used; both calls pass the stored flags with bit 0 set through
     * ChangedFlags.updateChangedFlags.
     */
    override fun invoke(p1: Composer, p2: Int): Unit {
        if (id != 0) {
            GradientBackground(
                arg0 as Modifier,
                p1,
                ChangedFlags.updateChangedFlags(flags or 1)
            )
            return
        }
        TestPmpScreen(
            arg0 as PmpPopAction,
            p1,
            ChangedFlags.updateChangedFlags(flags or 1)
        )
    }
}
