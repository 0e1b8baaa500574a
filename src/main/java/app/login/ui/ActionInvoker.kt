package app.login.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.jaltaren.am.login.RequestDemoAction
// pending: uikit-parts: import ui.pulltorefresh.PullRefreshState

/**
 * 操作调用器
 * 根据type调用不同的操作
 *
 * @param state 状态对象
 * @param type 操作类型
 */
class ActionInvoker(
    private val state: Any,
    private val type: Int,
) : () -> Any {
    override fun invoke(): Any {
        when (type) {
            0 -> (state as RequestDemoAction)()
            1 -> (state as MutableIntState).intValue = 1
            2 -> (state as MutableState<Boolean>).value = false
            // pending: uikit-parts: 3 -> return (state as PullRefreshState).resetAnimatable.value * 0.5f
            3 -> throw UnsupportedOperationException("pull refresh") // stands until the line above is restored
            else -> return (state as () -> Any)()
        }

        return Unit
    }
}
