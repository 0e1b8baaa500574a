/*
 * Serves as the restart lambda for HeaderBodyLayout. When Compose re-runs that scope, it calls
 * HeaderBodyLayout again with the stored arguments and the composer it is given. The file-level
 * suppression lets it reach members that are not otherwise visible from this package.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.watchlist.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import recompose.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import kotlin.jvm.internal.Lambda

/** Recomposes [HeaderBodyLayout] with the arguments it was called with. */
class WatchlistContentWrapper(
    val item: Dp,
    val item0: ComposableLambda,
    val value: ComposableLambda,
    val item1: ScrollState,
    val item2: Modifier,
    val block: Function3<BoxScope, Composer, Int, Unit>?,
    val item3: Boolean,
    val item4: Dp,
    val sessionState: Int,
    val item5: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The incoming flag value is not read. The stored sessionState, ORed with 1, goes through
        // updateChangedFlags, and item5 is passed through unchanged as the final argument.
        HeaderBodyLayout(
            item,
            item0,
            value,
            item1,
            item2,
            block,
            item3,
            item4,
            composer,
            updateChangedFlags(sessionState or 1),
            item5
        )
    }
}
