/*
 * Restartable wrapper that calls WatchlistItemList again with the arguments it captured, so the
 * same list can be recomposed later with a new Composer.
 */
package app.watchlist.ui

import kotlin.jvm.internal.Lambda
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer
import app.column.ColumnEntity
import recompose.updateChangedFlags

internal class ComposableWrapper(
    private val spec: ColumnEntity,
    private val block: (ColumnEntity) -> Unit,
    private val modifier: Modifier,
    private val content: ((Composer, Int) -> Unit)?,
    private val changed: Int,
    private val defaultsFlags: Int
) : Lambda<Unit>(2),
    (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Passes the stored flags, not the invoke parameter, with bit 0 forced on before
        // updateChangedFlags: stored 6 becomes 6 or 1 = 7.
        WatchlistItemList(
            spec,
            block,
            this.modifier,
            content,
            composer,
            updateChangedFlags(this.changed or 1),
            defaultsFlags
        )
    }
}
