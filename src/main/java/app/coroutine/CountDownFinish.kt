/*
 * Invokes finish once if it is given; nothing is emitted to the collector.
 */
package app.coroutine

import kotlinx.coroutines.flow.FlowCollector

/**
 * 在FlowCollector上执行回调，finish为null时不做任何事
 */
suspend fun FlowCollector<Int>.countDownFinish(finish: (()->Unit)?) {
    if (finish != null) {
        finish()
    }
}
