/*
 * Holds the observable state of a pull-to-refresh indicator: the refreshing flag, indicator
 * position, reset value, drag offset, threshold and a derived offset. Position changes run as
 * coroutine animations in the supplied scope. Each animation takes the mutex, so starting a new
 * one cancels the running one instead of letting both write indicatorState.
 */
package ui.pulltorefresh

import androidx.compose.animation.core.animate
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.MutatorMutex
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class PullRefreshState constructor(
    internal val scope: CoroutineScope,
    private val onRefreshState: State<() -> Unit>,
    threshold: Float,
    dragOffset: Float
) {
    /**
     * derivedStateOf recomputes this only when snapshot state read inside calculateIndicatorOffset
     * changes.
     */
    val indicatorOffset by derivedStateOf { calculateIndicatorOffset(this) }

    internal val refreshing: MutableState<Boolean> = mutableStateOf(false)

    internal val indicatorState: MutableFloatState = mutableFloatStateOf(0f)
    internal val resetState: MutableFloatState = mutableFloatStateOf(0f)

    internal val dragOffsetState: MutableFloatState = mutableFloatStateOf(dragOffset)
    internal val thresholdState: MutableFloatState = mutableFloatStateOf(threshold)

    internal val mutex: MutatorMutex = MutatorMutex()

    internal val isRefreshing: Boolean
        get() = refreshing.value

    /**
     * Animates the indicator position to [offset]; concurrent animations are serialized through [mutex].
     */
    internal fun animateIndicatorTo(offset: Float) = scope.launch {
        mutex.mutate(MutatePriority.Default) {
            // The animation starts from the current indicatorState, so a cancelled animation is
            // picked up from where it stopped rather than jumping.
            animate(initialValue = indicatorState.floatValue, targetValue = offset) { value, _ ->
                indicatorState.floatValue = value
            }
        }
    }
}
