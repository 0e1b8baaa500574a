/*
 * Draws a tab indicator for the tab at a fixed index. It is a thin bar two dp high and full width,
 * clipped to slightly rounded corners and filled with the theme's secondary color. Its position
 * comes from a composed modifier built from that tab's TabPosition.
 */
package app.ui.layout

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TabPosition
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

class PagerItemContent(private val index: Int) : @Composable (List<TabPosition>) -> Unit {
    @Composable
    override fun invoke(items: List<TabPosition>) {
        // An index outside the list of tab positions throws, so index must be below items.size.
        val item = items[index]

        // Applying the composed modifier first lets its offset or width from the tab position take
        // effect before clipping, sizing and background.
        Box(
            modifier = Modifier
                .composed(factory = EventItemColorLambda(item))
                .clip(RoundedCornerShape(1))
                .fillMaxWidth()
                .height(2.dp)
                .background(MaterialTheme.colorScheme.secondary, RectangleShape)
        )
    }
}
