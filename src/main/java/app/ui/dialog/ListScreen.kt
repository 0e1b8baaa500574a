/*
 * Draws a scrollbar thumb next to a LazyList. ListScreen wraps the list state in a
 * LazyListScrollbarSize and passes it to ListContent. ListContent combines that with the measured
 * container height to build a ScrollPosition and a custom measure policy. The policy writes the
 * container height back into state, so each new height causes a recomposition with fresh geometry.
 * The thumb fades in and out with scrolling, changes colour on hover, and gets no fill when it
 * would be as tall as the container.
 */
package app.ui.dialog

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.hoverable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsHoveredAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

@Composable
fun ListScreen(
    listState: LazyListState,
    modifier: Modifier,
    enabledScroll: Boolean = false,
    scrollbarStyle: ScrollbarStyle = ScrollbarStyle(
        16.dp,
        4.dp,
        1.dp,
        RoundedCornerShape(2.dp),
        MaterialTheme.colorScheme.onSurface.copy(alpha = 0.42f),
        MaterialTheme.colorScheme.primary.copy(alpha = 0.74f),
    ),
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
) {
    // Keyed on listState, so a new size object is created only when a different list state is
    // passed in.
    val scrollbarSize = remember(listState) { LazyListScrollbarSize(listState) }
    ListContent(
        listState = listState,
        scrollbarSize = scrollbarSize,
        modifier = modifier,
        enabledScroll = enabledScroll,
        scrollbarStyle = scrollbarStyle,
        interactionSource = interactionSource,
    )
}

@Composable
fun ListContent(
    listState: LazyListState,
    scrollbarSize: ScrollbarSize,
    modifier: Modifier,
    enabledScroll: Boolean,
    scrollbarStyle: ScrollbarStyle,
    interactionSource: MutableInteractionSource,
    reverseLayout: Boolean = true,
) {
    val density = LocalDensity.current
    // Height of the scrollbar container, reported by the measure policy
    val containerHeight = remember { mutableIntStateOf(0) }
    val isHovered by interactionSource.collectIsHoveredAsState()
    val isHover by remember { derivedStateOf { isHovered } }

    // Converted to pixels so it is in the same unit as the integer container height.
    val minHeight = with(density) { scrollbarStyle.minimalHeight.toPx() }
    // Rebuilt whenever any of the four keys changes. This includes each height the measure policy
    // reports, which then also rebuilds the measure policy below.
    val scrollPositionsSize = remember(
        scrollbarSize,
        containerHeight.intValue,
        minHeight,
        enabledScroll,
    ) {
        ScrollPosition(
            scrollbarSize,
            containerHeight.intValue,
            minHeight,
            enabledScroll,
        )
    }

    // Rounded to whole pixels because layout widths are integers. This is the full width the
    // measure policy gets, padding included.
    val scrollbarWidth = with(density) { (scrollbarStyle.thickness + scrollbarStyle.padding).roundToPx() }
    // The lambda is the only writer of containerHeight, so the measured height flows from layout
    // back into composition through it.
    val measurePolicy = remember(scrollPositionsSize, scrollbarWidth) {
        ScrollbarMeasurePolicy({ containerHeight.intValue = it }, scrollPositionsSize, scrollbarWidth)
    }

    val color by animateColorAsState(
        targetValue = if (isHover) scrollbarStyle.hoverColor else scrollbarStyle.unHoverColor,
        animationSpec = tween(durationMillis = 250),
        label = "ScrollbarColor",
    )
    val isScrolling = listState.isScrollInProgress
    // When a scroll starts, alpha climbs to 1 within 75 ms with no delay. When the scroll stops,
    // alpha waits 400 ms and then fades over 400 ms, so the thumb is gone about 800 ms after
    // scrolling ends.
    val alpha by animateFloatAsState(
        targetValue = if (isScrolling) 1f else 0f,
        animationSpec = tween(
            durationMillis = if (isScrolling) 75 else 400,
            delayMillis = if (isScrolling) 0 else 400,
        ),
        label = "ScrollbarAlpha",
    )

    // 不能滑动时，不显示滚动条
    val isCanScroll = scrollPositionsSize.thumbHeight() < containerHeight.intValue
    // While containerHeight is still 0, the check fails unless thumbHeight() is negative, so the
    // background is Color.Unspecified and no fill is drawn. The end padding makes the painted
    // thumb narrower than the measured width. hoverable feeds the same interactionSource that
    // drives the hover colour.
    Layout(
        content = {
            Box(
                Modifier
                    .padding(end = scrollbarStyle.padding)
                    .alpha(alpha)
                    .background(
                        if (isCanScroll) color else Color.Unspecified,
                        scrollbarStyle.shape,
                    )
            )
        },
        modifier = modifier.hoverable(interactionSource),
        measurePolicy = measurePolicy,
    )
}
