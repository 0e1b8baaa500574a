package app.ui.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** A thin thumb beside a lazy list showing how far [state] is scrolled; hidden when everything fits. */
@Suppress("UNUSED_PARAMETER")
@Composable
fun VerticalScrollbar(state: LazyListState, modifier: Modifier, alwaysShow: Boolean, color: Color?, width: Float?) {
    val info = state.layoutInfo
    val total = info.totalItemsCount
    val visible = info.visibleItemsInfo.size
    // Returning on total 0 keeps the divisions below from dividing by zero.
    if (total == 0 || (visible >= total && !alwaysShow)) return
    BoxWithConstraints(modifier.width(4.dp)) {
        // With 100 items, 10 visible and the first at index 30, the thumb is 10% of the height and
        // starts 30% down.
        val share = visible.toFloat() / total
        val start = state.firstVisibleItemIndex.toFloat() / total
        Box(Modifier.fillMaxHeight(share).offset(y = maxHeight * start).width(4.dp).background(color ?: Color.Gray.copy(alpha = 0.5f)))
    }
}
