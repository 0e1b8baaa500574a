/*
 * Renders LimitIndicator with a fixed first argument of 0 and the captured content as a lazy-list
 * item. The group is skipped when the changed mask shows no change and the composer is skipping.
 */
package app.watchlist.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

internal class WatchlistHeaderItemLambda(
    private val content: () -> Unit
) : Lambda<Unit>(3), (LazyItemScope, Composer, Int) -> Unit {

    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        if (changed and 0x51 == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            LimitIndicator(0, content, composer, 6)
        }
    }
}
