/*
 * Backs the password change screen with a LoginState2 state flow and a shared flow for events.
 * resetPassword hands the work to ResetPasswdContinuation, which receives this ViewModel.
 */
package app.login

import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.login.api.LoginRepo
import app.login.bean.LoginState2
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class PasswdResetViewModel : BaseViewModel() {

    internal val stateHolder = LoginRepo()

    val uiState = MutableStateFlow<LoginState2>(LoginState2.Idle)
    val uiEvents = MutableSharedFlow<Any>()

    /**
     * The state is set from a coroutine on viewModelScope, so nothing is set once the ViewModel
     * has been cleared.
     */
    fun emitPasswdUiState(state: LoginState2) {
        viewModelScope.launch {
            uiState.value = state
        }
    }

    /** Changes the password: presession, then the old and new password E2EE-encrypted (ResetPasswdContinuation). */
    suspend fun resetPassword(userName: String, demo: Boolean, oldPassword: String, newPassword: String) =
        ResetPasswdContinuation(this, userName, demo, oldPassword, newPassword)()
}
