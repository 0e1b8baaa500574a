package app.alert.content

import app.block.AlertSource

/**
 * Coroutine body that suspends on [AlertSource.awaitResult].
 */
class SuspendCallCoroutine(
    val source: AlertSource,
) {
    suspend operator fun invoke() {
        source.awaitResult()
    }
}
