package app.ui.dialog

import androidx.compose.foundation.layout.RowScope

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.block.SurfaceColorKey
import app.block.drawText

/**
 * The app's top bar: [navigationIcon] at the start, [title] centred, [actions] at the end, on [containerColor],
 * with a hairline of [underlineWidth] under it.
 */
@Composable
fun TopBar(
    title: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    navigationIcon: @Composable () -> Unit = {},
    actions: @Composable RowScope.() -> Unit = {},
    containerColor: Color = SurfaceColorKey.current.surface,
    titleColor: Color = SurfaceColorKey.current.onSurface,
    leftIconColor: Color = titleColor,
    rightIconColor: Color = titleColor,
    height: Dp = 44.dp,
    underlineWidth: Dp = 0.5.dp,
) {
    // The title is centred on the whole bar, whatever the widths of the side slots.
    Box(modifier.fillMaxWidth().height(height).background(containerColor)) {
        Row(Modifier.align(Alignment.CenterStart).padding(start = 4.dp)) {
            // Providing LocalContentColor gives each slot's icons and text its colour without
            // passing it in.
            CompositionLocalProvider(LocalContentColor provides leftIconColor, content = navigationIcon)
        }
        Box(Modifier.align(Alignment.Center)) {
            CompositionLocalProvider(LocalContentColor provides titleColor, content = title)
        }
        Row(Modifier.align(Alignment.CenterEnd).padding(end = 4.dp)) {
            CompositionLocalProvider(LocalContentColor provides rightIconColor) { actions() }
        }
        // A zero or negative width draws no hairline; the hairline is the title colour at 10%
        // alpha.
        if (underlineWidth > 0.dp) HorizontalDivider(Modifier.align(Alignment.BottomCenter), underlineWidth, titleColor.copy(alpha = 0.1f))
    }
}

/**
 * Lowered `TopBar(title, leftAction, rightAction, textResId, containerColor, titleColor, leftIconColor, rightIconColor,
 * containerHeight, underlineWidth)`: slots are lowered composable lambdas, colours unboxed; a set bit of [mask0] means
 * that parameter takes its default. With [textResId] the title is that string.
 */
@Suppress("UNCHECKED_CAST")
fun TopBar(
    title: Function2<*, *, *>?, leftAction: Function2<*, *, *>?, rightAction: Function2<*, *, *>?, textResId: Int?,
    containerColor: Long, titleColor: Long, leftIconColor: Long, rightIconColor: Long, containerHeight: Float,
    underlineWidth: Float, composer: Composer, changed: Int, mask0: Int,
) {
    // Bit i of mask0 set means parameter i takes its default, with title as 0. A colour of 0L or a
    // height of 0 also counts as unset. With mask0 = 0x3F0 the bar takes the surface colours, a
    // 44.dp height and a 0.5.dp hairline; underlineWidth 0 with bit 9 clear hides the hairline.
    fun d(i: Int) = mask0 and (1 shl i) != 0
    // A null slot draws nothing.
    fun slot(f: Function2<*, *, *>?): @Composable () -> Unit = { (f as ((Composer, Int) -> Unit)?)?.invoke(currentComposer, 0) }
    // A textResId wins over title unless bit 3 is set; its string is drawn at 17.sp, medium
    // weight.
    val block: @Composable () -> Unit = {
        val surface = SurfaceColorKey.current
        val text = if (d(5) || titleColor == 0L) surface.onSurface else Color(titleColor.toULong())
        TopBar(
            title = if (textResId != null && !d(3)) {
                { drawText(stringResource(textResId), fontSize = 17.sp, fontWeight = FontWeight.Medium) }
            } else slot(title),
            navigationIcon = slot(leftAction),
            actions = { slot(rightAction)() },
            containerColor = if (d(4) || containerColor == 0L) surface.surface else Color(containerColor.toULong()),
            titleColor = text,
            leftIconColor = if (d(6) || leftIconColor == 0L) text else Color(leftIconColor.toULong()),
            rightIconColor = if (d(7) || rightIconColor == 0L) text else Color(rightIconColor.toULong()),
            height = if (d(8) || containerHeight == 0f) 44.dp else containerHeight.dp,
            underlineWidth = if (d(9)) 0.5.dp else underlineWidth.dp,
        )
    }
    (block as (Composer, Int) -> Unit)(composer, 0)
}

/** The same under the facade name some callers use. */
object TopBarKt {
    @JvmStatic
    fun TopBar(
        title: Function2<*, *, *>?, leftAction: Function2<*, *, *>?, rightAction: Function2<*, *, *>?, textResId: Int?,
        containerColor: Long, titleColor: Long, leftIconColor: Long, rightIconColor: Long, containerHeight: Float,
        underlineWidth: Float, composer: Composer, changed: Int, mask0: Int,
    ) = app.ui.dialog.TopBar(title, leftAction, rightAction, textResId, containerColor, titleColor, leftIconColor,
        rightIconColor, containerHeight, underlineWidth, composer, changed, mask0)
}
