/*
 * Closes and drops the shared forex session's connection, waits 500 ms, then reconnects the
 * session.
 */
package app.debug

import kotlinx.coroutines.delay

suspend fun ActionResetCoroutine(viewModel: TestHomePmpViewModel) {
    // Reset
    viewModel.forexSession.isReleased = true
    viewModel.forexSession.connection?.close()
    viewModel.forexSession.connection = null
    delay(500)
    viewModel.forexSession.connect()
}
