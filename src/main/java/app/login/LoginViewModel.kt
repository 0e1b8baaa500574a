/*
 * Holds login screen state: the remembered usernames and biometric flags for the regular and demo
 * accounts, a state flow for UI state and a shared flow for one-off events. loginRequest hands the
 * work to LoginRequestContinuation, whose outcome lands in uiState and events. After a login,
 * saveLoginState stores the credentials and session values. refreshDemoFlags rereads the biometric
 * flags, since the Compose states capture them only at construction.
 */
package app.login

import androidx.compose.runtime.mutableStateOf
import androidx.core.content.edit
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.countryinfo.AppSettings
import app.countryinfo.CountryInfoManager
import app.countryinfo.UserSettings
import app.coroutine.ScopeHolder
import app.login.api.LoginRepo
import app.login.bean.LoginBean
import app.login.bean.LoginState
import app.login.bean.LoginType
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import comparison.ComparableUtil

/**
 * Simple Login ViewModel using SharedFlow
 */
class LoginViewModel : BaseViewModel() {
    /**
     * With no replay buffer, an event emitted while nothing collects is dropped.
     */
    val events = MutableSharedFlow<Any>()

    fun emitLoginState(loginState: LoginState) {
        viewModelScope.launch {
            events.emit(loginState)
        }
    }

    val loginEvent = LoginRepo()

    /**
     * 1 when the last saved login was demo, else 0. It is read once at construction from the key
     * that saveLoginState writes.
     */
    val lastLoginDemo: Int = if (AppSettings.appSettings2.getBoolean("last_login_demo", false)) {
        1
    } else {
        0
    }

    val uiState = MutableStateFlow<LoginState>(LoginState.Idle)

    fun emitUiState(state: LoginState) {
        viewModelScope.launch {
            uiState.value = state
        }
    }

    /**
     * These Compose states are seeded once; false selects the regular account and true the demo
     * one.
     */
    val userNameFlow = mutableStateOf(ComparableUtil.store.getUsername(false))
    val secondaryAccountFlow = mutableStateOf(ComparableUtil.store.getUsername(true))
    val loginFlagFlow = mutableStateOf(AppSettings.isBiometricEnabled(false))
    val demoFlagFlow = mutableStateOf(AppSettings.isBiometricEnabled(true))


    companion object {
        @JvmStatic
        fun saveLoginState(loginBean: LoginBean, isDemo: Boolean) {
            // Emits only when the demo mode changes. It launches on ScopeHolder.scope because this
            // static method has no viewModelScope.
            if (isDemo != UserSettings.isDemo) {
                ScopeHolder.scope.launch {
                    UserSettings.emitIsDemo(isDemo)
                }
            }
            // Biometric login stays enabled only while the secure store still holds this username,
            // so logging in as a different user turns it off.
            if (AppSettings.isBiometricEnabled(isDemo)) {
                // 如果是启用状态，确保存储的用户名是当前 用户名
                if (ComparableUtil.getSecureStore().getUsername(isDemo) != loginBean.username) {
                    AppSettings.setBiometricEnabled(false, isDemo)
                }
            }
            // lastLoginDemo reads this key the next time a LoginViewModel is created.
            AppSettings.appSettings2.edit { putBoolean("last_login_demo",isDemo ) }
            ComparableUtil.store.setUsername(loginBean.username, isDemo)
            ComparableUtil.store.setPassword(loginBean.password, isDemo)
            UserSettings.sessionId = loginBean.username
            UserSettings.countryCode =
                loginBean.token
            UserSettings.userId = loginBean.lastLoginTimestamp
            UserSettings.lastSyncTime = loginBean.lastFailedLoginTimestamp
            UserSettings.notifyEnabled = loginBean.hideRDS
            // A null orderNotifType is stored as an empty string.
            UserSettings.deviceName = loginBean.orderNotifType ?: ""
            CountryInfoManager.countryCode =
                loginBean.countryCode
        }
    }

    fun refreshDemoFlags(){
        loginFlagFlow.value = AppSettings.isBiometricEnabled(false)
        demoFlagFlow.value = AppSettings.isBiometricEnabled(true)
    }

    /** Presession, then login; the outcome goes to [uiState] and [events] (see LoginRequestContinuation). */
    suspend fun loginRequest(userName: String, isDemo: Boolean, password: String, loginType: LoginType) =
        LoginRequestContinuation(this, userName, isDemo, password, loginType)()
}
