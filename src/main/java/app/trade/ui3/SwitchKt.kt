/*
 * Draws a two-segment toggle in a ConstraintLayout: the start segment is highlighted while
 * isThumbChecked is true, and the end segment while it is false. Each segment's fill and inner box
 * color follow the checked flag first, then the enabled and dark-theme flags. Tapping the dim
 * segment reports the new state through onSwitchChecked: true from the start segment via
 * ToggleClickHandler, false from the end one. The highlighted segment, or either segment while
 * disabled, ignores taps. A second overload rebuilds Dp sizes and default values from Floats and a
 * bitmask, then calls the composable.
 */
package app.trade.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import androidx.constraintlayout.compose.ConstraintLayout
import app.banner.isDarkTheme
import theme.AppColorScheme
import theme.UncheckedSegmentColor
import theme.checkedSegmentColor

@Composable
fun Switch(
    isThumbChecked: Boolean,
    onSwitchChecked: (Boolean) -> Unit,
    isTrackEnabled: Boolean = true,
    thumbHeight: Dp = 64.dp,
    thumbWidth: Dp = 26.dp,
    thumbPadding: Dp = 10.dp,
) {
    val appColorScheme = AppColorScheme
    val isDarkTheme = isDarkTheme()

    // Start segment: highlighted while checked
    val trackColor = when {
        isThumbChecked -> checkedSegmentColor()
        isTrackEnabled -> if (isDarkTheme) MaterialTheme.colorScheme.surface else MaterialTheme.colorScheme.background
        else           -> if (isDarkTheme) Color(0xFF525252) else Color(0xFFF4F4F4)
    }
    val trackContentColor = when {
        isThumbChecked -> MaterialTheme.colorScheme.onPrimary
        isTrackEnabled -> MaterialTheme.colorScheme.onBackground.copy(alpha = 0.74f)
        else           -> MaterialTheme.colorScheme.onSurface.copy(alpha = 0.32f)
    }
    // End segment: highlighted while unchecked
    val thumbColor = when {
        !isThumbChecked ->{ UncheckedSegmentColor }
        isTrackEnabled  ->{ if (isDarkTheme) MaterialTheme.colorScheme.surface else MaterialTheme.colorScheme.background }
        else            ->{ if (isDarkTheme) Color(0xFF525252) else Color(0xFFF4F4F4) }
    }
    val thumbContentColor = when {
        !isThumbChecked -> MaterialTheme.colorScheme.onPrimary
        isTrackEnabled  -> MaterialTheme.colorScheme.onBackground.copy(alpha = 0.74f)
        else            -> MaterialTheme.colorScheme.onBackground.copy(alpha = 0.32f)
    }

    // Two segments side by side, overlapping slightly
    ConstraintLayout(
        modifier = Modifier.width(2 * thumbHeight - 0.16f * thumbHeight + 4.dp)
    ) {
        // With h = thumbHeight, the layout width is 2h - 0.16h + 4dp, which is less than two
        // segments. At 64dp that is 121.76dp, so the end segment, pinned to the end, overlaps the
        // start by 6.24dp.
        val trackRef = createRef()
        val thumbRef = createRef()
        Surface(
            modifier = Modifier
                .constrainAs(trackRef, ThumbConstraints)
                .clickable(
                    onClick = remember(isTrackEnabled, isThumbChecked, onSwitchChecked) {
                        // The handler is keyed on all three inputs, so a new one is built whenever
                        // any of them changes and a click never acts on a stale value.
                        ToggleClickHandler(isTrackEnabled, isThumbChecked, onSwitchChecked)
                    }
                ),
            shape = StartSegmentShape(CornerSize(thumbPadding)),
            color = trackColor,
            tonalElevation = 0.dp,
            shadowElevation = 1.5.dp,
            border = null,
        ) {
            Box(
                modifier = Modifier
                    .size(width = thumbHeight, height = thumbWidth)
                    .background(trackContentColor)
            )
        }
        Surface(
            modifier = Modifier
                .constrainAs(thumbRef) {
                    top.linkTo(parent.top)
                    end.linkTo(parent.end)
                }
                .clickable {
                    // Only an enabled, checked switch reacts here, turning it off; tapping the
                    // already highlighted end segment leaves the state alone.
                    if (isTrackEnabled && isThumbChecked) {
                        onSwitchChecked(false)
                    }
                },
            shape = EndSegmentShape(CornerSize(thumbPadding)),
            color = thumbColor,
            tonalElevation = 0.dp,
            shadowElevation = 1.5.dp,
            border = null,
        ) {
            Box(
                modifier = Modifier
                    .size(width = thumbHeight, height = thumbWidth)
                    .background(thumbContentColor)
            )
        }
    }
}

/**
 * Lowered [Switch] (the depth ticket's direction, `QuantityFieldContent`): sizes in dp; a set bit of [default]
 * leaves that parameter (2 track enabled, 3-5 the thumb's sizes) at its default.
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun Switch(
    isThumbChecked: Boolean, onSwitchChecked: Function1<*, *>, isTrackEnabled: Boolean, thumbHeight: Float, thumbWidth: Float,
    thumbPadding: Float, composer: androidx.compose.runtime.Composer, changed: Int, default: Int,
) {
    // If bit i of default is set, parameter i takes its default value. For example, default =
    // 0b1000 (bit 3) replaces thumbHeight with 64dp, and the other values pass through.
    fun d(i: Int) = default and (1 shl i) != 0
    val onChecked = onSwitchChecked as (Boolean) -> Unit
    // Sizes come back as Dp from Float values; a set bit 2 forces isTrackEnabled to true, the
    // composable's default.
    val block: @Composable () -> Unit = {
        Switch(
            isThumbChecked, onChecked, d(2) || isTrackEnabled, if (d(3)) 64.dp else thumbHeight.dp,
            if (d(4)) 26.dp else thumbWidth.dp, if (d(5)) 10.dp else thumbPadding.dp,
        )
    }
    (block as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, 0)
}
