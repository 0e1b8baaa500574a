package base

import androidx.lifecycle.viewModelScope
import app.amend.AmendOrderSetup
import app.amend.AmendOrderViewModel
import app.amend.SetupDataErrorHandler
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

/** Runs the amend screen's [setup] in the model's scope; a failure goes to [onError]. */
fun AmendOrderViewModel.init(setup: AmendOrderSetup, onError: SetupDataErrorHandler) {
    viewModelScope.launch(CoroutineExceptionHandler { _, e -> onError.handle(e) }) {
        val scope = this
        with(setup) { scope.invoke() }
    }
}
