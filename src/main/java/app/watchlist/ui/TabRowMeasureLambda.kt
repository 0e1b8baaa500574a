/*
 * Measures the tab row by subcomposing every tab with at least the minimum tab width, sizing the
 * row from the measured tabs, and delegating placement to TabRowPlaceLambda along with the scroll
 * data and selected index.
 */
package app.watchlist.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import kotlin.math.max

class TabRowMeasureLambda(
    private val spacing: Dp,
    private val tabs: @Composable () -> Unit,
    private val tabData: TabScrollData,
    private val selectedIndex: Int,
) : (SubcomposeMeasureScope, Constraints) -> MeasureResult {
        override fun invoke(
            scope: SubcomposeMeasureScope,
            constraints: Constraints
        ) = with(scope) {
            val minTabWidthPx = MinTabWidth.roundToPx()
            val spacingPx = spacing.roundToPx()

            // Every tab is at least the minimum tab width wide
            val childConstraints = constraints.copy(minWidth = minTabWidthPx)

            // Subcomposing under the Tabs slot key gives one measurable per emitted tab, all
            // measured against the same widened constraints.
            val placeables: List<Placeable> = subcompose(TabRowSlot.Tabs, tabs).map { measurable ->
                measurable.measure(childConstraints)
            }

            // Spacing on both ends plus the width of every tab
            var totalWidth = spacingPx * 2
            var maxHeight = 0

            // For example, 8 px spacing and tabs 90 and 120 px wide and 48 and 56 px tall give a
            // 226 by 56 px row; with no tabs, only the 16 px of spacing and zero height remain.
            placeables.forEach {
                totalWidth += it.width
                maxHeight = max(maxHeight, it.height)
            }

            layout(
                totalWidth,
                maxHeight,
                placementBlock = TabRowPlaceLambda(spacingPx, placeables, tabData, scope, selectedIndex),
            )
        }
}
