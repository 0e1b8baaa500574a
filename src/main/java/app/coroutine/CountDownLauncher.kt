/*
 * Runs a countdown by calling countDownFlow with the given seconds and false inside a flow, then
 * launches it in the caller's scope. Each emitted value goes to counter, and finish runs once the
 * flow ends.
 */
package app.coroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

/**
 * CountDown启动器
 * 封装启动CountDown的公共逻辑
 */
object CountDownLauncher {
    /**
     * 启动CountDown流
     * 
     * @param countSecond 倒计时秒数
     * @param coroutineScope 协程作用域
     * @param counter 秒数回调
     * @param finish 完成回调
     */
    fun startCountDown(
        countSecond: Int,
        coroutineScope: CoroutineScope,
        counter: ((Int) -> Unit)? = null,
        finish: (() -> Unit)?
    ) {
        // flowOn applies only upstream, so the onEach and onCompletion callbacks run on the
        // scope's dispatcher. onCompletion also fires on error or cancellation. The Job from
        // launchIn is discarded, so the countdown can only be stopped by cancelling the scope.
        flow {
            countDownFlow(countSecond, false)
        }
            .flowOn(Dispatchers.Main)
            .onStart { countDownFinish(null) }
            .onCompletion { finish?.invoke() }
            .onEach { counter?.invoke(it) }
            .launchIn(coroutineScope)
    }
}
