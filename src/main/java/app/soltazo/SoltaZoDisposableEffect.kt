/*
 * Builds a FloatBtnStatePersister from the captured threshold, touch slop, drag flag and two float
 * animation states each time it runs with a DisposableEffectScope, which it does not read.
 */
package app.soltazo

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState

class SoltaZoDisposableEffect(
    val threshold: Float,
    val touchSlop: Float,
    val isDragging: MutableState<Boolean>,
    val offsetAnim: MutableFloatState,
    val pillAnim: MutableFloatState
) : Function1<DisposableEffectScope, FloatBtnStatePersister> {
    override fun invoke(scope: DisposableEffectScope): FloatBtnStatePersister = FloatBtnStatePersister(
        threshold,
        touchSlop,
        isDragging,
        offsetAnim,
        pillAnim
    )
}
