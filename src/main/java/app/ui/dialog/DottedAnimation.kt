/*
 * Draws an animated loading indicator: five small dots in a row, with one dot at a time drawn at
 * twice the radius. DottedLoader runs an endless float animation and hands its whole-number part
 * to drawDots. Each change in that value recomposes, and drawDots redraws the row with the
 * matching dot enlarged.
 */
package app.ui.dialog

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.height as OooO0O0
import app.compose.joins.OooO0o
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

/**
 * Core Dotted Loader
 */
@Composable
fun DottedLoader(
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colorScheme.OooO0o,
    easing: Easing = LinearEasing,
) {
    val currentColor: Color = color

    // Use standard Compose animation primitives
    val transition = rememberInfiniteTransition("DottedInfiniteTransition")

    // Climbs from 0 to 6 over 800 ms, then jumps back to 0. With linear easing, each whole number
    // lasts about 133 ms (800 / 6); another easing changes how long each dot stays enlarged.
    val step by transition.animateFloat(
        0f,
        6f,
        infiniteRepeatable(
            animation = tween(800, easing = easing),
            repeatMode = RepeatMode.Restart
        ),
        "DottedFloatAnimation"
    )

    // Truncation gives 0..5, or 6 at the very end of a cycle. Values 0 to 4 enlarge one dot, while
    // 5 and 6 match no dot, so each cycle ends with all dots small. For example, a step of 3.7
    // becomes 3, which is the fourth dot.
    val activeDot = step.toInt()

    drawDots(activeDot, currentColor, modifier)
}

/**
 * Draws five dots in a row, doubling the radius of the dot at [activeIndex]
 */
@Composable
internal fun drawDots(
    activeIndex: Int,
    color: Color,
    modifier: Modifier,
) {
    val dotCount = 5
    val dotSize = 2.dp
    val dotSpacing = 10.dp

    val dotSizePx = with(LocalDensity.current) { dotSize.toPx() }
    val dotSpacingPx = with(LocalDensity.current) { dotSpacing.toPx() }

    // Only the height is fixed here; the width comes from the caller's modifier, and every dot is
    // placed relative to the canvas centre.
    Canvas(
        modifier = modifier
            .OooO0O0(20.dp),
    ) {
        // Dots are centred on the canvas, the middle one at the centre
        for (index in 1..dotCount) {
            // index runs from 1 while activeIndex counts from 0, hence the minus one.
            val currentRadius = if (index - 1 == activeIndex) dotSizePx * 2 else dotSizePx
            val distance = (index - 3).toFloat()

            // Each step away from the centre moves by the spacing plus one small-dot diameter: 10
            // dp + 4 dp = 14 dp. Distances -2..2 therefore put the dots at -28, -14, 0, 14 and 28
            // dp from centre.x.
            drawCircle(
                brush = SolidColor(color),
                radius = currentRadius,
                center = Offset(dotSpacingPx * distance + (dotSizePx * 2 * distance + center.x), center.y),
            )
        }
    }
}
