package app.coroutine

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * CountDown流发射器
 * 使用Flow发射每秒的倒计时值
 * 
 * @param initialSeconds 初始秒数
 * @param isContinue 为true时发射0之后仍延迟1秒
 */
suspend fun FlowCollector<Int>.countDownFlow(initialSeconds: Int, isContinue: Boolean) {
    for (i in initialSeconds downTo 0) {
        emit(i)
        if (i > 0 || isContinue) {
            // 延迟1秒
            delay(1000)
        }
    }
}
