/*
 * Captures the arguments of a PullRefreshIndicator call so Compose can re-invoke it later with the
 * same values as a restart lambda.
 */
package ui.pulltorefresh

import androidx.compose.runtime.Composer
import recompose.updateChangedFlags
import androidx.compose.ui.Modifier

internal class PullRefreshIndicatorLambda(
    private val enabled: Boolean,
    private val state: PullRefreshState,
    private val modifier: Modifier,
    private val canceledMin: Long,
    private val canceledMax: Long,
    private val visible: Boolean,
    private val canceledChanged: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(canceledComposer: Composer, changed: Int) {
        // Sets the lowest bit of the captured flags before passing them through
        // updateChangedFlags, and ignores the changed value passed in.
        val changed = updateChangedFlags(canceledChanged or 0b0001)
        PullRefreshIndicator(
            enabled, state, modifier, canceledMin, canceledMax, visible, canceledComposer, changed
        )
    }
}
