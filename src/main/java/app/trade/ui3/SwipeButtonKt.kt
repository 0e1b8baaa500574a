/*
 * Builds a swipe-to-confirm trade button in Compose. SwipeButton picks the buy or sell track color
 * and a bold buy or sell label, caps the width, and passes these to SwipeButtonLayout.
 * SwipeButtonLayout draws the labels centered in a track and places a circular thumb on top. One
 * float state holds the thumb's horizontal offset, which drag deltas update and clamp. The
 * measured track width sets how far the thumb may travel, and when the drag ends the code decides
 * whether to call onClick before the offset goes back to zero.
 */
package app.trade.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jaltaren.trading.R
import theme.ColorScheme
import kotlin.math.roundToInt

/**
 * Also the thumb diameter. The Surface adds the divider on both sides, so with the defaults the
 * track is 2 * 2 + 48 = 52dp tall.
 */
internal val SwipeButtonHeight = 48.dp
private val SwipeButtonSpacing = 2.dp

/**
 * Track with a draggable thumb; dragging the thumb past [swipeThreshold] of the
 * track length triggers [onClick]. The thumb always returns to the start.
 */
@Composable
fun SwipeButtonLayout(
  enabled: Boolean,
  onClick: () -> Unit,
  modifier: Modifier,
  shape: Shape,
  color: Color,
  contentColor: Color,
  icon: Painter = painterResource(R.drawable.td_swipe_arrow),
  iconTint: Color = color,
  buttonHeight: Dp,
  segmentDivider: Dp,
  swipeThreshold: Float = 0.95f,
  labels: @Composable RowScope.() -> Unit,
) {
  // Thumb position in pixels from the start of the track. It is read inside the offset lambda, so
  // dragging moves the thumb without rebuilding the whole layout.
  val offset = remember { mutableFloatStateOf(0f) }

  val density = LocalDensity.current
  // Converted to pixels so they can be subtracted from the pixel track width in maxOffset.
  val buttonHeightPx = with(density) { buttonHeight.toPx() }
  val segmentDividerPx = with(density) { segmentDivider.toPx() }

  Surface(
    modifier = modifier.height(segmentDivider * 2 + buttonHeight),
    shape = shape,
    color = color,
    contentColor = contentColor.copy(alpha = 1f),
  ) {
    // Stays 0 until onSizeChanged reports the first measurement, so maxOffset is 0 before layout.
    // For example, at width 400px, thumb 144px and divider 6px, maxOffset = 400 - 144 - 12 = 244.
    var trackWidth by remember { mutableIntStateOf(0) }
    // distance the thumb can travel inside the track
    val maxOffset = (trackWidth - buttonHeightPx - 2 * segmentDividerPx).coerceAtLeast(0f)

    Box(
      modifier = Modifier.fillMaxSize().onSizeChanged { trackWidth = it.width },
      contentAlignment = Alignment.CenterStart,
    ) {
      Row(
        Modifier.fillMaxSize(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
        content = labels,
      )
      // The offset comes before the padding, so the divider inset moves with the thumb and the
      // thumb stops one divider short of each edge.
      Box(
        modifier = Modifier
          .offset { IntOffset(offset.floatValue.roundToInt(), 0) }
          .padding(segmentDivider)
          .size(buttonHeight)
          .background(contentColor, CircleShape)
          .draggable(
            enabled = enabled,
            orientation = Orientation.Horizontal,
            state = rememberDraggableState { delta ->
              offset.floatValue = (offset.floatValue + delta).coerceIn(0f, maxOffset)
            },
            onDragStopped = {
              if (maxOffset > 0f && offset.floatValue >= maxOffset * swipeThreshold) {
                // With maxOffset 244 and the default threshold of 0.95, the thumb must be released
                // at 231.8px or more. The maxOffset > 0 check stops a click when the track is
                // unmeasured or narrower than the thumb.
                onClick()
              }
              offset.floatValue = 0f
            },
          ),
        contentAlignment = Alignment.Center,
      ) {
        // By default the arrow is tinted with the track color, which makes it stand out on the
        // thumb because the thumb is filled with contentColor.
        Icon(icon, contentDescription = null, tint = iconTint)
      }
    }
  }
}

@Composable
fun SwipeButton(
  buy: Boolean,
  onClick: () -> Unit,
  modifier: Modifier = Modifier,
  enabled: Boolean,
  buttonHeight : Dp = SwipeButtonHeight,
  segmentDivider: Dp = SwipeButtonSpacing,
  maxWidth: Dp = 400.dp
) {
  // The outer Box fills the width and centers the layout, so on wide screens the layout is capped
  // at maxWidth and sits in the middle.
  Box(modifier.fillMaxWidth(1f), contentAlignment = Alignment.Center) {
    SwipeButtonLayout(
      enabled, onClick, Modifier.widthIn(max = maxWidth),
      shape = CircleShape,
      color = if(buy) ColorScheme.primaryColor else ColorScheme.sellColor,
      contentColor = Color.White,
      buttonHeight = buttonHeight, segmentDivider = segmentDivider,
    ) {
      Text(buildAnnotatedString {
        append(stringResource(R.string.td_slide_button))
        withStyle(SpanStyle(fontWeight = FontWeight.SemiBold)) {
          // Appended after the slide prompt, so only the buy or sell word is semibold.
          if (buy) append(stringResource(R.string.td_buy)) else append(stringResource(R.string.td_sell))
        }
      }, fontSize = 16.sp)
    }
  }
}
