/*
 * Renders a horizontally scrollable row of tabs whose measuring and placing are handed to
 * TabRowMeasureLambda, together with the spacing, tab content, selected index and a TabScrollData
 * built from this composition's scroll state and coroutine scope.
 */
package app.watchlist.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.unit.Dp

class TabRowLambda2(
    private val spacing: Dp,
    private val tabs: @Composable () -> Unit,
    private val selectedIndex: Int,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {

        val scrollState = rememberScrollState()
        val coroutineScope = rememberCoroutineScope()
        // Keyed on both remembered objects, so the same TabScrollData survives recomposition and
        // is rebuilt only when either instance changes.
        val tabData = remember(scrollState, coroutineScope) {
            TabScrollData(scrollState, coroutineScope)
        }

        // The row fills the available width, and content narrower than that is aligned to the
        // vertical center of the start edge, while wider content scrolls horizontally.
        SubcomposeLayout(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentSize(Alignment.CenterStart)
                .horizontalScroll(scrollState)
                .selectableGroup()
                .clipToBounds(),
            measurePolicy = TabRowMeasureLambda(spacing, tabs, tabData, selectedIndex),
        )
    }

}
