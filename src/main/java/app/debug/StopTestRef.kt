package app.debug

import Ooooo0o.OooO0OO_2
import androidx.lifecycle.viewModelScope
import kotlin.jvm.internal.FunctionReferenceImpl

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
        OooO0OO_2.OooOOO0(viewModel.viewModelScope, null, null, EmitModMessageCoroutine(viewModel, null), 3)
        viewModel.isBusy = false
    }

}
