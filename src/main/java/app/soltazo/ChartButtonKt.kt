/*
 * A floating chart button that the user drags freely and that snaps to the left or right edge on
 * release; pushing it past an edge collapses it into a small arrow tab. ChartButton keeps the x
 * and y offsets in state, and a spring transition animates x toward each new target whenever no
 * drag is active. The arrow Icon expands the button again on click and can be dragged vertically.
 * The position is stored as fractions of the movable area: read by loadBtnState when the button is
 * composed and written when it leaves composition.
 */
package app.soltazo

import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times

import com.jaltaren.trading.R

import app.logging2.Logger2 as Logger

import app.countryinfo.AppSettings as AppPreferences

import style.ChartButtonColors

import theme.AppColors

import app.net.JsonSerializer as JsonUtil

import kotlin.math.roundToInt

/**
 * Returns the flag held in the state; ChartButton passes its collapsed flag here.
 */
fun isOffsetFlipped(o_: MutableState<Boolean>): Boolean {
    return o_.value
}

/**
 * Returns the flag held in the state; ChartButton passes its on-left-half flag here.
 */
fun isArrowFlipped(o_: MutableState<Boolean>): Boolean {
    return o_.value
}

// Reads the stored button position; falls back to the default when missing or not finite.
private fun loadBtnState(): FloatBtnState {
    // getString yields null when no position was ever saved, which skips decoding.
    val string = AppPreferences.preferences.getString("chart_button_position", null)
    var saved: FloatBtnState? = null
    if (!string.isNullOrEmpty()) {
        try {
            saved = JsonUtil.json.decodeFromString(FloatBtnState.serializer(), string)
        } catch (e: Exception) {
            // A decode failure leaves saved null, so the default below is used.
            Logger.e("json decode error: $string", e)
        }
    }
    // Fractions saved while the area had zero size come from dividing by zero, for example 0f / 0f
    // gives NaN, and are rejected here.
    return if (saved != null && saved.percentX.isFinite() && saved.percentY.isFinite()) {
        saved
    } else {
        // Default is 30% across, 25% down, expanded.
        FloatBtnState(0.3f, 0.25f, false)
    }
}

@Composable
internal fun ChartButton(
    layoutSize: Long,
    colors: ChartButtonColors,
    enabled: Boolean = false,
    bodyWidth: Dp = 32.dp,
    height: Dp = 80.dp,
    maxHeight: Dp = 40.dp,
    arrowSize: Dp,
    initBtnState: FloatBtnState = loadBtnState(),
    haptics: HapticFeedback = LocalHapticFeedback.current,
    startContent: @Composable () -> Unit,
    endContent: @Composable () -> Unit
) {
    val density = LocalDensity.current
    // With arrowSize 20dp the area is 20*2 - 3.2 + 2 = 38.8dp wide.
    val areaWidth = with(density) { (arrowSize * 2 - 0.16f * arrowSize + 2.dp).toPx() }
    val areaHeight = with(density) { maxHeight.toPx() }
    val bodyWidthPx = with(density) { bodyWidth.roundToPx() }
    // With the defaults (80dp - 40dp) / 2 = 20dp, which lifts the taller arrow so it is centred on
    // the button row.
    val centerPaddingV = with(density) { ((height - maxHeight) / 2).roundToPx() }
    // layoutSize packs the width in the high 32 bits and the height in the low 32 bits, so 1080
    // shl 32 or 1920 gives w 1080 and h 1920.
    val w = (layoutSize shr 32).toInt().toFloat()
    val h = (layoutSize and 0xFFFFFFFFL).toInt().toFloat()
    val maxX = w - areaWidth
    val maxY = h - areaHeight
    // The button may be pushed 100px past either side, which the release handler treats as a
    // collapse; vertically it stays fully inside.
    val dragBounds = Rect(-100f, 0f, maxX + 100f, maxY)
    // remember1 is true while a drag runs, remember2 holds the collapsed flag and remember3 is
    // true when the button sits on the left half.
    val remember1 = remember { mutableStateOf(false) }
    val remember2 = remember { mutableStateOf(initBtnState.collapsed) }
    val remember3 = remember { mutableStateOf(initBtnState.percentX < 0.5f) }
    // -1 means that no position was taken over yet
    val lastPercentX = remember { mutableFloatStateOf(-1f) }
    val lastPercentY = remember { mutableFloatStateOf(-1f) }
    // Recomputed when layoutSize changes, using the last fractions so the button keeps its
    // relative place after a resize; a collapsed button sits fully off screen at -areaWidth or w +
    // areaWidth.
    val startOffsetX = remember(layoutSize) {
        val percentX = if (lastPercentX.floatValue == -1f) initBtnState.percentX else lastPercentX.floatValue
        var x = if (isOffsetFlipped(remember2)) {
            if (isArrowFlipped(remember3)) -areaWidth else w + areaWidth
        } else {
            percentX * maxX
        }
        // Only an expanded position is clamped: with maxX 1000 a fraction of 1.2 gives 1200,
        // clamped to 1100.
        if (!remember2.value) {
            x = x.coerceAtMost(maxX + 100f).coerceAtLeast(-100f)
        }
        mutableFloatStateOf(x)
    }
    val startOffsetY = remember(layoutSize) {
        val y = (if (lastPercentY.floatValue == -1f) initBtnState.percentY else lastPercentY.floatValue) * maxY
        mutableFloatStateOf(y.coerceAtMost(maxY).coerceAtLeast(0f))
    }
    // Each new startOffsetX becomes the transition target, so the animated value springs from the
    // old x to the new one.
    val transition = updateTransition(startOffsetX.floatValue, label = "transition")
    val animatable = transition.animateFloat(transitionSpec = { spring() }) { it }
    // Keyed on Unit, so the position is saved once, when the button leaves composition.
    DisposableEffect(Unit) {
        onDispose {
            FloatBtnState(startOffsetX.floatValue / maxX, startOffsetY.floatValue / maxY, remember2.value).save()
        }
    }
    Icon(
        painter = painterResource(if (isArrowFlipped(remember3)) R.drawable.td_arrow_right else R.drawable.td_arrow_left),
        contentDescription = null,
        modifier = Modifier
            .offset {
                // the arrow is only on screen while the button is collapsed to an edge
                val x = if (isOffsetFlipped(remember2)) {
                    // Collapsed: the tab shows at x 0 on the left, or at w - bodyWidthPx on the
                    // right, since maxX + areaWidth equals w.
                    if (isArrowFlipped(remember3)) 0 else (maxX + areaWidth).roundToInt() - bodyWidthPx
                } else {
                    if (isArrowFlipped(remember3)) -bodyWidthPx else (maxX + areaWidth).roundToInt()
                }
                IntOffset(x, startOffsetY.floatValue.roundToInt() - centerPaddingV)
            }
            .clickable {
                remember2.value = false
                // Setting x to an edge while no drag runs makes the content spring in from off
                // screen.
                startOffsetX.floatValue = if (isArrowFlipped(remember3)) 0f else maxX
            }
            .pointerInput(maxY, maxX) {
                detectVerticalDragGestures { change, dragAmount ->
                    change.consume()
                    // lastPercentY is updated on every move so a resize keeps the new height.
                    startOffsetY.floatValue = (startOffsetY.floatValue + dragAmount)
                        .coerceAtMost(dragBounds.bottom)
                        .coerceAtLeast(dragBounds.top)
                    lastPercentY.floatValue = startOffsetY.floatValue / maxY
                }
            }
            .size(bodyWidth, height),
        tint = AppColors.arrowTint
    )
    // The content follows the finger directly while dragging and uses the spring value otherwise.
    ChartButtonContent(
        Modifier
            .offset {
                val x = if (remember1.value) startOffsetX.floatValue else animatable.value
                IntOffset(x.roundToInt(), startOffsetY.floatValue.roundToInt())
            }
            .pointerInput(maxY, maxX) {
                detectDragGestures(
                    onDragStart = {
                        remember1.value = true
                        if (enabled) {
                            // Haptic feedback is given only when enabled is true.
                            haptics.performHapticFeedback(HapticFeedbackType.LongPress)
                        }
                    },
                    onDragEnd = {
                        remember1.value = false
                        remember3.value = startOffsetX.floatValue < maxX / 2
                        if (startOffsetX.floatValue <= dragBounds.left || startOffsetX.floatValue >= dragBounds.right) {
                            // pushed past an edge: collapse to that side
                            remember2.value = true
                            // maxX + areaWidth * 2 equals w + areaWidth, the same off-screen spot
                            // used when the position is rebuilt; with maxX 1000, releasing at 1100
                            // collapses to the right.
                            startOffsetX.floatValue = if (isArrowFlipped(remember3)) -areaWidth else maxX + areaWidth * 2
                        } else {
                            // Otherwise snaps to the nearer edge: with maxX 1000, releasing at 400
                            // goes to 0, releasing at 700 to 1000.
                            startOffsetX.floatValue = if (isArrowFlipped(remember3)) 0f else maxX
                        }
                        lastPercentX.floatValue = startOffsetX.floatValue / maxX
                        lastPercentY.floatValue = startOffsetY.floatValue / maxY
                    },
                    onDragCancel = {
                        remember1.value = false
                    }
                ) { change, dragAmount ->
                    change.consume()
                    // Clamping to dragBounds means an edge collapse happens only when the button
                    // reaches exactly -100 or maxX + 100.
                    startOffsetX.floatValue = (startOffsetX.floatValue + dragAmount.x)
                        .coerceAtMost(dragBounds.right)
                        .coerceAtLeast(dragBounds.left)
                    startOffsetY.floatValue = (startOffsetY.floatValue + dragAmount.y)
                        .coerceAtMost(dragBounds.bottom)
                        .coerceAtLeast(dragBounds.top)
                }
            },
        colors,
        arrowSize,
        maxHeight,
        startContent = startContent,
        endContent = endContent
    )
}
