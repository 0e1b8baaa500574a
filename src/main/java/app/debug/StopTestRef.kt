/*
 * Function reference that treats its receiver as a TestHomePmpViewModel. It logs a stop line,
 * launches an emit of Unit on messageFlow and clears isBusy.
 */
package app.debug

import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import app.compose.joins.FunctionRef as FunctionReferenceImpl

class StopTestRef(
    arity: Int,
    instance: Any?,
    owner: Class<*>,
    methodName: String,
    descriptor: String,
    extra: Int,
) : FunctionReferenceImpl(
    arity,
    instance,
    owner,
    methodName,
    descriptor,
    extra,
), Function0<Unit> {

    override fun invoke() {
        val viewModel: TestHomePmpViewModel = this.receiver as TestHomePmpViewModel
        viewModel.logs.add("→ Stop test")
        // Launch returns at once, so isBusy is cleared before the emission may have run.
        viewModel.viewModelScope.launch { viewModel.messageFlow.emit(Unit) }
        viewModel.isBusy = false
    }

}
