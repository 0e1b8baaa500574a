package app.watchlist.ui

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ScrollState
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch

// The scrollable tab row's names (`TabRowLambda2`, `TabRowMeasureLambda`, `scrollToTab`), written from their calls.

/** The row's scroll state and scope, as `TabRowLambda2` remembers them. */
typealias TabScrollData = ScrollableTabData

/** The row's subcomposed slot. */
enum class TabRowSlot { Tabs }

/** The least width of a tab in the row. */
val MinTabWidth = 90.dp

object ScopeMarker {
    /** How the row scrolls to the selected tab. */
    val tabScrollSpec: AnimationSpec<Float> = tween(250, easing = FastOutSlowInEasing)
}

/** The row's scroll state as `scrollToTab` reads it: the offset a tab's start scrolls to is half the viewport short of it. */
val ScrollState.layout: ScrollState get() = this
fun ScrollState.viewportOffset(): Int = viewportSize / 2

/** Places the tabs side by side after [spacing]; when the selected tab changed, scrolls it into view. */
class TabRowPlaceLambda(
    private val spacing: Int,
    private val placeables: List<Placeable>,
    private val tabData: TabScrollData,
    private val scope: SubcomposeMeasureScope,
    private val selectedIndex: Int,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(place: Placeable.PlacementScope) {
        var left = spacing
        val starts = placeables.map { placeable -> left.also { with(place) { placeable.placeRelative(left, 0) }; left += placeable.width } }
        if (tabData.selectedTab != selectedIndex) {
            tabData.selectedTab = selectedIndex
            val start = starts.getOrNull(selectedIndex) ?: return
            tabData.scope?.launch { scrollToTab(tabData, start) }
        }
    }
}
