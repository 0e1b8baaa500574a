package app.watchlist.ui

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.haptics.HapticFeedbackListener
import sh.calvin.reorderable.ReorderableCollectionItemScope

// Names the columns screen's lowered dragged row (`ReorderableItemContent`) calls.

/** The row's click: the bound reference to the model's column toggle ([MarketDepthState]). */
internal typealias DragState = MarketDepthState

/** Lowered `animateDpAsState(targetValue, animationSpec, label, finishedListener)`; the spec takes its default when null. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun animateDpAsState(
    targetValue: Dp, animationSpec: AnimationSpec<Dp>?, label: String, finishedListener: ((Dp) -> Unit)?,
    composer: Composer, changed: Int, default: Int,
): State<Dp> {
    val block: @Composable () -> State<Dp> = {
        if (animationSpec == null) androidx.compose.animation.core.animateDpAsState(targetValue, label = label, finishedListener = finishedListener)
        else androidx.compose.animation.core.animateDpAsState(targetValue, animationSpec, label, finishedListener)
    }
    return (block as (Composer, Int) -> State<Dp>)(composer, 0)
}

/** Lowered `modifier.shadow(elevation.dp, shape, clip, spotColor = spotColor)`; [default] 14: shape, clip and ambient colour default. */
@Suppress("UNUSED_PARAMETER")
fun Modifier.Companion.shadow(modifier: Modifier, elevation: Float, shape: Shape?, clip: Boolean, spotColor: Color, default: Int): Modifier =
    modifier.shadow(elevation.dp, shape ?: RectangleShape, clip, spotColor = spotColor)

/** Lowered `modifier.size(size)`. */
fun Modifier.Companion.size(modifier: Modifier, size: Dp): Modifier = modifier.size(size)

/** The reorderable item scope's `modifier.draggableHandle(enabled, interactionSource, onDragStarted, onDragStopped)` as lowered. */
fun ReorderableCollectionItemScope.draggableHandle(
    modifier: Modifier, enabled: Boolean, interactionSource: MutableInteractionSource?, onDragStarted: (Offset) -> Unit, onDragStopped: () -> Unit,
): Modifier = with(this) { modifier.draggableHandle(enabled, interactionSource, onDragStarted, onDragStopped) }

/** The drag handle's end of a drag: the haptic feedback ([onDragStopped]); [kind] is the merged lambda's case. */
internal class DragStartLambda(private val haptics: HapticFeedbackListener, @Suppress("unused") private val kind: Int) : () -> Unit {
    override fun invoke() = haptics.onDragStopped()
}
