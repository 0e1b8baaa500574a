/*
 * Restart lambda that re-runs ResourceText with index as selectedTab. It passes the stored flags,
 * with their lowest bit set, through updateChangedFlags.
 */
package app.watchlist.ui

import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.Composer
import recompose.updateChangedFlags

class TabRowLambda(
    val index: Int,
    val changedFlags: Int,
) :
    Lambda<Unit>(
        arity = 2,
    ),
    Function2<Composer, Int, Unit> {
    override fun invoke(
        p1: Composer,
        p2: Int,
    ) {
        ResourceText(
            selectedTab = index,
            changed = updateChangedFlags(changedFlags or 1),
            composer = p1,
        )
    }
}
