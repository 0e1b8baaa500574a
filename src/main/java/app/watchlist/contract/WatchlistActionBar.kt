/*
 * Holds the arguments of one ActionButton call so that the call can be replayed on recomposition;
 * invoke ignores its own changed argument and rebuilds the flags from the stored changedFlags.
 */
package app.watchlist.contract

import kotlin.Function0
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import kotlin.Unit
import modifiers.ComposeHelpers
import androidx.compose.runtime.Composer

/**
 * 重组时重新调用 ActionButton
 */
class WatchlistActionBar(
    @JvmField val resId: Int,
    @JvmField val label: String,
    @JvmField val onClick: Function0<Unit>,
    @JvmField val changedFlags: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int): Unit {
        // Sets the lowest bit before updateChangedFlags, e.g. changedFlags = 6 becomes 7.
        val flags = ComposeHelpers.updateChangedFlags(changedFlags or 1)
        ActionButton(
            resId,
            label,
            onClick,
            composer,
            flags,
        )
        return Unit
    }
}
