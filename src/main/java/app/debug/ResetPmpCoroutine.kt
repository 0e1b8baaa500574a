package app.debug

import kotlinx.coroutines.delay

suspend fun resetPmpCoroutine(viewModel: PmpViewModel) {
    viewModel.repository.disconnect()
    delay(500)
    viewModel.repository.connect()
}
