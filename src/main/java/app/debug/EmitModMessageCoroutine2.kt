/*
 * Builds a coroutine block that emits one Unit signal on the view model's modMessages.
 */
package app.debug

import kotlinx.coroutines.CoroutineScope

fun emitModMessage(viewModel: PmpViewModel): suspend CoroutineScope.() -> Unit = {
    viewModel.modMessages.emit(Unit)
}
