/*
 * Returns a composable lambda that shows each OrderPair as a row in a Column. When the bounds are
 * wider than tall, the column is capped at half their height and scrolls vertically; otherwise it
 * takes its natural height.
 */
package app.trade.ui

import android.graphics.Rect
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity

/** 订单明细列表；横屏时限制为半屏高度并可滚动。 */
internal fun OrderPairsContent(
    bounds: Rect,
    pairs: List<OrderPair>,
): @Composable () -> Unit = {
    val layoutWidth = bounds.width()
    val maxHeight = bounds.height()
    val modifier = if (layoutWidth > maxHeight) {
        // The bounds height is in pixels, so half of it is converted to dp through LocalDensity;
        // for example, 800 px at density 2 gives a 200 dp cap.
        Modifier
            .heightIn(max = with(LocalDensity.current) { (bounds.height() * 0.5f).toDp() })
            .verticalScroll(rememberScrollState())
    } else {
        Modifier
    }
    Column(modifier = modifier) {
        for (orderPair in pairs) {
            OrderPairRow(orderPair.key, orderPair.value, 0f)
        }
    }
}
