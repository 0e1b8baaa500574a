/*
 * Draws a page indicator for a pager: a row of background-coloured slots, one per item, with one
 * slot in the accent colour laid on top and shifted to the pager's current page. Slot and gap
 * sizes are also rounded to whole pixels so that the overlay's offset lines up with the row's
 * spacing.
 */
package app.banner

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp

@Composable
fun ColumnContent(
    pagerState: PagerState,
    itemCount: Int = pagerState.pageCount,
    modifier: Modifier = Modifier,
    itemSpace: Dp = 6.dp,
    forSpan: Dp = itemSpace,
    decorationSpan: Dp = forSpan,
    shape: Shape = CircleShape,
    color: Color = MaterialTheme.colorScheme.secondary,
    background: Color = Color(if (isDarkTheme()) 0xFF999999 else 0xFFE1E1E1),
) {
    // These are rounded to pixels because the overlay's offset is an integer pixel value built
    // from these two sizes.
    val itemSpacePx = with(LocalDensity.current) { itemSpace.roundToPx() }
    val decorationSpanPx = with(LocalDensity.current) { decorationSpan.roundToPx() }

    Box(
        modifier = modifier,
        contentAlignment = Alignment.CenterStart,
    ) {
        // spacedBy puts exactly decorationSpan between neighbouring slots, so slot i starts at i
        // times (slot width plus gap), which the overlay's offset relies on.
        Row(
            horizontalArrangement = Arrangement.spacedBy(decorationSpan, Alignment.Start),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // One modifier is shared by every background slot, and it has the same size and shape
            // as the overlay so that the overlay covers one slot exactly.
            val itemModifier = Modifier
                .size(width = itemSpace, height = forSpan)
                .background(color = background, shape = shape)
            // itemCount defaults to the pager's page count; with zero the row is empty but the
            // overlay is still drawn at the start.
            repeat(itemCount) {
                Box(itemModifier)
            }
        }
        // The active item is drawn over the row, shifted to the current page's slot
        Box(
            Modifier
                .offset {
                    // With itemSpace and decorationSpan both 6.dp at density 2, each step is 12 +
                    // 12 = 24px, so page 3 sits at 72px; the marker jumps between whole pages
                    // rather than following swipe progress.
                    IntOffset((decorationSpanPx + itemSpacePx) * pagerState.currentPage, 0)
                }
                .size(width = itemSpace, height = forSpan)
                .background(color = color, shape = shape)
        )
    }
}
