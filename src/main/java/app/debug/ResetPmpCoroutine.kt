package app.debug

import kotlinx.coroutines.delay
import app.pmp.connect

suspend fun resetPmpCoroutine(viewModel: PmpViewModel) {
    viewModel.repository.disconnect()
    delay(500)
    viewModel.repository.disconnected = false // connect() runs only while not disconnected (as the login's LoginToMd sets it)
    viewModel.repository.connect()
}
