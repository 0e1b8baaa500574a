/*
 * Defines three Material 3 button wrappers that forward their styling parameters straight to
 * OutlinedButton or Button. ButtonWithIcon and ButtonSurface share the same outlined defaults: a
 * transparent container, a content color picked by ThemeKt.isDarkTheme(), and a 1dp border.
 * ClickableButton is a filled button that can drop rapid repeat clicks. The time of the last click
 * is kept in remembered state, so it survives recompositions of the same call site.
 */
package app.ui.dialog

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.unit.dp
import app.banner.ThemeKt

/**
 * Outlined button whose content is fixed to the Add icon with no content description, so callers
 * can change only its styling and behavior.
 */
@Composable
fun ButtonWithIcon(
    onClick: () -> Unit,
    modifier: Modifier,
    enabled: Boolean = true,
    shape: Shape = MaterialTheme.shapes.small,
    colors: ButtonColors = ButtonDefaults.outlinedButtonColors(
        containerColor = Color.Transparent,
        contentColor = if (ThemeKt.isDarkTheme()) Color(0xFF99ABC7) else Color(0xFF002D74)
    ),
    elevation: ButtonElevation? = null,
    border: BorderStroke? = BorderStroke(1.dp, Color(0xFF4C6C9B)),
    padding: PaddingValues = ButtonDefaults.ContentPadding,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
) {
    OutlinedButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = shape,
        colors = colors,
        elevation = elevation,
        border = border,
        contentPadding = padding,
        interactionSource = interactionSource,
        content = {
            Icon(imageVector = Icons.Default.Add, contentDescription = null)
        },
    )
}

/**
 * <h3>节流版 Button</h3>
 *
 * throttled 为 true 时生效节流：距上次点击不足 throttleMillis 毫秒的点击不会触发 onClick。
 * 上次点击时间戳保存在 remember 的状态中。
 * 所有参数均传递到底层 Button。
 */
@Composable
fun ClickableButton(
    onClick: () -> Unit,
    modifier: Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    elevation: ButtonElevation? = ButtonDefaults.buttonElevation(),
    shape: Shape = MaterialTheme.shapes.small,
    border: BorderStroke? = null,
    colors: ButtonColors = run {
        // The disabled container is primary at 30% alpha composited over surface, giving an
        // opaque, washed-out color; the disabled content color stays equal to the enabled one.
        val containerColor = MaterialTheme.colorScheme.primary
        val contentColor = contentColorFor(containerColor)
        ButtonDefaults.buttonColors(
            containerColor = containerColor,
            contentColor = contentColor,
            disabledContainerColor = containerColor.copy(alpha = 0.3f)
                .compositeOver(MaterialTheme.colorScheme.surface),
            disabledContentColor = contentColor
        )
    },
    padding: PaddingValues = ButtonDefaults.ContentPadding,
    throttled: Boolean = false,
    throttleMillis: Long = 500L,
    content: @Composable RowScope.() -> Unit
) {
    // 保存上次点击时间（毫秒时间戳）
    val lastClickTime = remember { mutableLongStateOf(0L) }

    // 真正的点击回调：节流 + 转发
    val throttledOnClick: () -> Unit = remember(throttled, throttleMillis, onClick) {
        {
            // The lambda is remembered with throttled, throttleMillis and onClick as keys, so it
            // is rebuilt whenever one of them changes. lastClickTime is a separate remembered
            // state, so the timestamp carries across those rebuilds.
            if (throttled) {
                val now = System.currentTimeMillis()
                // Example with throttleMillis 500: a click at 1000 fires. A click at 1300 is
                // dropped (300 < 500). A click at 1600 is also dropped, because 1300 became the
                // reference. A click at 2100 fires. The initial 0 lets the first click through.
                if (now - lastClickTime.longValue >= throttleMillis) {
                    onClick()
                }
                // The timestamp is updated even for dropped clicks, so steady tapping faster than
                // throttleMillis keeps every later tap suppressed.
                lastClickTime.longValue = now
            } else {
                // Unthrottled clicks leave lastClickTime untouched, so turning throttling on later
                // compares against the last throttled click, or 0.
                onClick()
            }
        }
    }

    // When enabled is false, Button ignores clicks itself, so throttledOnClick never runs and the
    // timestamp does not change.
    Button(
        onClick = throttledOnClick,
        modifier = modifier,
        enabled = enabled,
        shape = shape,
        colors = colors,
        elevation = elevation,
        border = border,
        contentPadding = padding,
        interactionSource = interactionSource,
        content = content
    )
}

/**
 * Same outlined defaults as ButtonWithIcon, but the caller supplies the row content instead of a
 * fixed icon.
 */
@Composable
fun ButtonSurface(
    onClick: () -> Unit,
    modifier: Modifier,
    enabled: Boolean = true,
    shape: Shape = MaterialTheme.shapes.small,
    colors: ButtonColors = ButtonDefaults.outlinedButtonColors(
        containerColor = Color.Transparent,
        contentColor = if (ThemeKt.isDarkTheme()) Color(0xFF99ABC7) else Color(0xFF002D74)
    ),
    elevation: ButtonElevation? = null,
    border: BorderStroke? = BorderStroke(1.dp, Color(0xFF4C6C9B)),
    padding: PaddingValues = ButtonDefaults.ContentPadding,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    content: @Composable RowScope.() -> Unit
) {
    OutlinedButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = shape,
        colors = colors,
        elevation = elevation,
        border = border,
        contentPadding = padding,
        interactionSource = interactionSource,
        content = content,
    )
}
