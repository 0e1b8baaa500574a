/*
 * Restart block that re-runs WatchlistTab with the captured modifier and selected values.
 */
package app.watchlist.ui

import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.Composer
import recompose.updateChangedFlags

class TabContentLambda(
    val modifier: Modifier,
    val selected: Boolean,
    val changedFlags: Int,
) :
    Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(
        p1: Composer,
        p2: Int,
    ) {
        WatchlistTab(
            modifier = modifier,
            selected = selected,
            composer = p1,
            changed = updateChangedFlags(changedFlags or 1),
        )
    }
}
