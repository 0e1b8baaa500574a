package gestures

import androidx.compose.foundation.gestures.draggable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope

/** foundation's drag gestures under the names the swipe bubble's lowered box (`BubbleBoxWithConstraints`) reads them by. */
typealias DraggableState = androidx.compose.foundation.gestures.DraggableState
typealias Orientation = androidx.compose.foundation.gestures.Orientation

/** `rememberDraggableState(onDelta)`'s state: foundation's `DraggableState(onDelta)`. */
@Suppress("FunctionName")
fun DraggableStateImpl(onDelta: (Float) -> Unit): DraggableState = androidx.compose.foundation.gestures.DraggableState(onDelta)

/** `rememberDraggableState`'s delta callback: calls the latest `onDelta` held in [state] (kind 0). */
class DragDeltaForwarder(private val state: State<*>, @Suppress("unused") private val kind: Int) : (Float) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(delta: Float) = (state.value as (Float) -> Unit)(delta)
}

object Draggables {
    /** The drag-start callback left at its default. */
    val defaultDragHandler: suspend CoroutineScope.(androidx.compose.ui.geometry.Offset) -> Unit = {}

    /** Lowered `Modifier.draggable(state, orientation, onDragStopped = ...)`; the other parameters keep their defaults. */
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun draggable(
        modifier: Modifier, state: DraggableState, orientation: Orientation, enabled: Boolean, reverseDirection: Boolean,
        onDragStopped: Function3<*, *, *, *>, default: Int,
    ): Modifier = modifier.draggable(state, orientation, onDragStopped = onDragStopped as suspend CoroutineScope.(Float) -> Unit)
}

/** The runtime's `updateChangedFlags` (the bubble's restart lambda, `BubbleContent`). */
typealias ComposeFlags = recompose.ChangedFlags
