/*
 * Stores an ItemContainer call as a composable value, capturing its index, modifier, minimum and
 * maximum width, elevation and tab content once and forwarding them unchanged on every
 * composition.
 */
package app.watchlist.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class LoadStateLambda(
    private val index: Int,
    private val modifier: Modifier,
    private val minWidth: Long,
    private val maxWidth: Long,
    private val elevation: Float,
    private val tabs: @Composable () -> Unit,
    ) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ItemContainer(
            index = index,
            modifier = modifier,
            minWidth = minWidth,
            maxWidth = maxWidth,
            elevation = elevation,
            tabs = tabs
        )
    }
}
