// updateChangedFlags is internal to the Compose runtime
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.watchlist.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import recompose.updateChangedFlags
import app.watchlist.WatchlistEditViewModel
import com.jaltaren.am.watchlist.ClearRefreshingAction
import com.jaltaren.am.watchlist.FinishWatchlistEditAction
import com.jaltaren.am.watchlist.SetRefreshingAction
import kotlin.jvm.internal.Lambda

/** Restart lambda shared by two composables; [e] selects which one is called again. */
internal class DispatchLambda(
    private val state: Any?,
    private val content: Any?,
    private val onRetry: Any?,
    private val action: Any?,
    private val flags: Int,
    private val e: Int
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    /**
     * Each call repeats the chosen composable with the captured arguments cast back to their real
     * types. OR-ing 1 into flags sets the lowest bit of the changed mask, which makes the function
     * recompose instead of skipping. The result then goes through updateChangedFlags. The Int
     * argument passed to invoke is ignored.
     */
    override fun invoke(composer: Composer, ignored: Int) {
        // Only e equal to 0 restarts WatchlistStateContent; any other value falls through to
        // WatchlistEditTitle. The casts in each branch must therefore match what the constructor
        // received for that case, or they throw ClassCastException.
        when (e) {
            0 -> WatchlistStateContent(
                state as WatchlistState,
                content as ComposableLambda,
                onRetry as ClearRefreshingAction,
                action as SetRefreshingAction,
                composer,
                updateChangedFlags(flags or 1)
            )
            else -> WatchlistEditTitle(
                state as String,
                content as String,
                onRetry as FinishWatchlistEditAction,
                action as WatchlistEditViewModel,
                composer,
                updateChangedFlags(flags or 1)
            )
        }
    }
}
