package app.ui.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Missing parts the dialog package's layouts name: expandable items, the list scrollbar, the sheet handle. */

/** Whether the expandable items are shown. */
enum class ExpandState { Collapsed, Expanded }

/** One row of [ExpandableItems]: its icon and label. */
data class ExpandableRowData(val icon: Painter, val label: String)

/** The name the chart menu builds its rows by. */
typealias IconLabel = ExpandableRowData

/** The list scrollbar's look: thumb minimal height, thickness, end padding, shape, colours at rest and hovered. */
data class ScrollbarStyle(
    val minimalHeight: Dp,
    val thickness: Dp,
    val padding: Dp,
    val shape: Shape,
    val unHoverColor: Color,
    val hoverColor: Color,
)

/** A scrolled content's extent: [offset] how far it scrolls past a [viewport] of that height, [getSize] how far it is scrolled. */
interface ScrollbarSizes {
    fun offset(viewport: Int): Float
    fun getSize(): Float
}

typealias ScrollbarSize = ScrollbarSizes

typealias ScrollbarMeasurePolicy = SizedMeasurePolicy

/** A lazy list's extent, its items taken at the average size of the visible ones. */
class LazyListScrollbarSize(private val state: LazyListState) : ScrollbarSizes {
    private fun itemSize(): Float {
        val items = state.layoutInfo.visibleItemsInfo
        return if (items.isEmpty()) 0f else items.sumOf { it.size }.toFloat() / items.size
    }

    override fun offset(viewport: Int): Float = (itemSize() * state.layoutInfo.totalItemsCount - viewport).coerceAtLeast(0f)

    override fun getSize(): Float = itemSize() * state.firstVisibleItemIndex + state.firstVisibleItemScrollOffset
}

/** The thumb's height. */
fun ScrollPosition.thumbHeight(): Float = scrollOffset

/** The handle at the top of a bottom sheet. */
@Composable
fun BorderedBox() {
    Box(Modifier.padding(vertical = 8.dp).size(36.dp, 4.dp).background(Color(0x33999999), RoundedCornerShape(2.dp)))
}

/** Lowered spacer: a band [size] dp high across the width, in [color] (unboxed; 0 leaves it clear). */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun Spacer(size: Float, changed: Int, changed1: Int, color: Long, modifier: Modifier, composer: Composer) {
    val block: @Composable () -> Unit = {
        androidx.compose.foundation.layout.Spacer(
            modifier.fillMaxWidth().height(size.dp).background(if (color == 0L) Color.Transparent else Color(color.toULong()))
        )
    }
    (block as (Composer, Int) -> Unit)(composer, 0)
}

/** The same, under the name the coloured spacer's restart calls. */
fun SpacerWithColor(size: Float, changed: Int, changed1: Int, color: Long, modifier: Modifier, composer: Composer) =
    Spacer(size, changed, changed1, color, modifier, composer)

/**
 * Lowered `ExpandableItems(modifier, iconPainter, accentColor, backgroundColor, items, onToggle)`: colours unboxed
 * (0 for unspecified), the icon a painter or an image vector.
 */
object ExpandableLayout {
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun ExpandableItems(
        modifier: Modifier?, icon: Any, accentColor: Long, backgroundColor: Long, items: List<ExpandableRowData>,
        onToggle: Function1<*, *>, composer: Composer, changed: Int,
    ) {
        fun color(c: Long) = if (c == 0L) Color.Unspecified else Color(c.toULong())
        val block: @Composable () -> Unit = {
            ExpandableItems(
                modifier ?: Modifier, icon as? Painter ?: rememberVectorPainter(icon as ImageVector), color(accentColor),
                color(backgroundColor), items, onToggle as (ExpandableRowData) -> Unit,
            )
        }
        (block as (Composer, Int) -> Unit)(composer, 0)
    }
}
