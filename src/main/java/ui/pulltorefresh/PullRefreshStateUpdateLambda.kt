/*
 * Copies the latest refreshing flag, drag offset and threshold into a PullRefreshState. It
 * animates the indicator when refreshing toggles, or when the threshold changes while refreshing.
 */
package ui.pulltorefresh

import kotlin.jvm.internal.Ref.FloatRef

internal class PullRefreshStateUpdateLambda(
    private val state: PullRefreshState,
    private val refreshing: Boolean,
    private val dragOffsetRef: FloatRef,
    private val thresholdRef: FloatRef
) : Function0<Unit> {
    override fun invoke() {
        if (state.isRefreshing != refreshing) {
            state.refreshing.value = refreshing
            state.resetState.floatValue = 0f
            // For example, with a threshold of 80f, turning refreshing on animates to 80f and
            // turning it off animates to 0f.
            state.animateIndicatorTo(if (refreshing) state.thresholdState.floatValue else 0f)
        }

        state.dragOffsetState.floatValue = dragOffsetRef.element

        // If the threshold changes in the same call that starts refreshing, the first animation
        // aims at the old threshold. This second one takes the mutex and replaces it.
        if (state.thresholdState.floatValue != thresholdRef.element) {
            state.thresholdState.floatValue = thresholdRef.element
            if (state.isRefreshing) {
                state.animateIndicatorTo(thresholdRef.element)
            }
        }
    }
}
