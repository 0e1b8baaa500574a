package app.debug

import kotlinx.coroutines.delay

private suspend fun ActionResetCoroutine(viewModel: TestHomePmpViewModel) {
    // Reset
    viewModel.forexSession.needsEndpoint = true
    viewModel.forexSession.connection?.close()
    viewModel.forexSession.connection = null
    delay(500)
    viewModel.forexSession.connect()
}
