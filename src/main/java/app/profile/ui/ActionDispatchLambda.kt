/*
 * Replays one of two composables with captured arguments when it is called with a composer. Kind 0
 * calls ComposeErrorHelper.NodeContent with payload and callback cast to function types, and any
 * other kind calls WatchlistHeader with payload as a String.
 */
package app.profile.ui

import androidx.compose.runtime.Composer
import recompose.updateChangedFlags
import com.jaltaren.am.watchlist.dialog.ContractActionDismiss
import helpers.ComposeErrorHelper
import kotlin.jvm.internal.Lambda
import watchlistui.WatchlistHeader

internal class ActionDispatchLambda(
    private val flags: Int,
    private val kind: Int,
    private val payload: Any,
    private val callback: Function<*>
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(c: Composer, p1: Int) {
        when (kind) {
            // The incoming int is ignored, and the stored flags are passed on with their lowest
            // bit set.
            0 -> ComposeErrorHelper.NodeContent(
                payload as Function0<Unit>,
                callback as Function1<Unit, Unit>,
                c,
                updateChangedFlags(flags or 1)
            )
            else -> WatchlistHeader(payload as String, callback as ContractActionDismiss, c, updateChangedFlags(flags or 1))
        }
    }
}
