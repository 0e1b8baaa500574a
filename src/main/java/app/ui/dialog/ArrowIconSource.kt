package app.ui.dialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The right arrow at 60 % of the content colour, for source callers (the lowered `drawArrowIcon`). */
@Composable
fun ArrowIcon(iconSize: Dp = 14.dp) = drawArrowIcon(iconSize.value, 0, 0, 0L, Modifier, currentComposer)

/** The same at its default size, as the contract list's composables call it. */
@Composable
fun drawArrowIcon() = ArrowIcon()

/** The lowered `drawArrowIcon` as the login singletons call it through its file's facade: the arrow [height] dp high. */
object ArrowIcon {
    @Suppress("UNUSED_PARAMETER")
    fun drawArrowIcon(height: Int, width: Int, corner: Int, color: Long, borderColor: Any?, composer: androidx.compose.runtime.Composer, changed: Int) =
        drawArrowIcon(height.toFloat(), changed, 0, color, Modifier, composer)
}
