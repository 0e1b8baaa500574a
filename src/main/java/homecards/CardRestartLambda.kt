/*
 * Re-runs a trending post's card when Compose restarts it, replaying the captured arguments.
 */
package homecards

import androidx.compose.runtime.Composer
import app.home.bean.TrendBean
import app.home.layout.WatchlistComposables

/** The restart of a trending post's card (kind 1: `WatchlistComposables.WatchlistSection`). */
class CardRestartLambda(
    private val trend: TrendBean?,
    private val onClick: () -> Unit,
    private val changed: Int,
    @Suppress("unused") private val kind: Int,
) : (Composer, Int) -> Unit {
    /**
     * Sends the captured flags with bit 0 set, through updateChangedFlags, so the card recomposes
     * instead of skipping.
     */
    override fun invoke(composer: Composer, changed: Int) =
        WatchlistComposables.WatchlistSection(trend, onClick, composer, recompose.updateChangedFlags(this.changed or 1))
}
