package app.entityselect

import app.block.PagerScroller
import arrays.ArrayHelper
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda
// pending: uikit-parts: import ui.pulltorefresh.PullRefreshState

class GuidePagesLambda(
    val samples: Any?,
    val fingerprint: Int
) : Lambda<Any?>(0), () -> Any? {

    override fun invoke(): Any? {
        when (fingerprint) {
            0 -> return (samples as List<*>).size
            1 -> {
                (samples as MutableState<Boolean>).value = false
                return Unit
            }
            2 -> {
                (samples as PagerScroller).invoke(0)
                return Unit
            }
            3 -> {
                // pending: uikit-parts: val refresh = samples as PullRefreshState
                // pending: uikit-parts: val dragThreshold = refresh.getIndicatorOffset() / refresh.dragAnimatable.getValue()
                // pending: uikit-parts: return if (dragThreshold >= 1.0f) 1.0f else 0.3f
                throw UnsupportedOperationException("pull refresh") // stands until the lines above are restored
            }
            4 -> return ArrayHelper.toList(samples as Array<*>)
            else -> {
                (samples as (() -> Any?)?)?.invoke()
                return Unit
            }
        }
    }
}
