package app.login

import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.login.bean.LoginState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * Simple Login ViewModel using SharedFlow
 */
class LoginViewModel : BaseViewModel() {
    private val events: MutableSharedFlow<LoginState> = MutableSharedFlow<LoginState>()

    fun emitLoginState(loginState: LoginState) {
        viewModelScope.launch {
            events.emit(loginState)
        }
    }
}
