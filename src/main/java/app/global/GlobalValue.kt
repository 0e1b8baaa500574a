/*
 * Holds process-wide session values and app signals: StateFlows for config, login, loading and
 * last error, and channels or shared flows for one-off change events. The emit methods launch on
 * ScopeHolder.scope, so each update lands after the call returns.
 */
package app.global

import app.coroutine.ScopeHolder
import app.logging2.Logger2
import app.model2.CheckUpdateBean
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class GlobalValue {
    var sessionToken: String? = null
    var deviceId: String? = null

    val basicConfigState = MutableStateFlow<BasicConfigState>(BasicConfigState.None)
    val loginState = MutableStateFlow<LoginSignal>(LoginSignal.None)
    /**
     * Rendezvous channel: each send waits for a receiver, and each value reaches only one
     * receiver.
     */
    val watchItemsChanged = Channel<Boolean>() // 有些市价记录项目变化
    val watchlistChanged: Channel<Boolean> get() = watchItemsChanged
    val watchItemsCount = Channel<Int>()
    val loading = MutableStateFlow<Boolean>(false)
    /**
     * With no replay or buffer, emit waits for current collectors, and an emit with no collectors
     * is lost.
     */
    val ecoCalendarUpdates = MutableSharedFlow<Unit>() // 经济日历更新
    /**
     * Replays the newest bean to late collectors, and with DROP_OLDEST emit never suspends.
     */
    val appUpdates = MutableSharedFlow<CheckUpdateBean>(1, 0, BufferOverflow.DROP_OLDEST)
    val lastError = MutableStateFlow<String?>(null)
    /**
     * Same flow object as lastError, so a write through either name is seen through both.
     */
    val savedQuery: MutableStateFlow<String?> get() = lastError // the chosen account, as the sub-account page reads it
    val orderCompleted = MutableSharedFlow<Boolean>()
    var subAccount: String? = null

    companion object {
        @Volatile
        private var INSTANCE: GlobalValue? = null

        fun getInstance(): GlobalValue {
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: GlobalValue().also { INSTANCE = it }
            }
        }

        val instance: GlobalValue @JvmName("instance") get() = getInstance()
        fun get(): GlobalValue = getInstance()

        /** Logged in with a trial (demo) account only: the home screen keeps its positions closed to it. */
        val isOnlyTrialAccount: Boolean get() = app.countryinfo.UserSettings.isDemo
    }

    /**
     * The value is compared at call time but written later in a coroutine, so two quick equal
     * calls can both launch. The StateFlow then ignores the equal write.
     */
    fun emitBasicConfigSignal(signal: BasicConfigState) {
        if (signal != basicConfigState.value) {
            ScopeHolder.scope.launch {
                Logger2.log(" ---> emitBasicConfigSignal: $signal")
                basicConfigState.value = signal
            }
        }
    }

    /**
     * Follows the same pattern as emitBasicConfigSignal, so isLoggedIn can still report the old
     * state right after this returns.
     */
    fun emitLoginSignal(signal: LoginSignal) {
        if (signal != loginState.value) {
            ScopeHolder.scope.launch {
                Logger2.log(" ---> emitLoginSignal: $signal")
                loginState.value = signal
            }
        }
    }

    fun emitWatchItemsChanged() {
        ScopeHolder.scope.launch {
            watchItemsChanged.send(true)
        }
    }

    fun emitAppUpdateBean(bean: CheckUpdateBean) {
        ScopeHolder.scope.launch {
            appUpdates.emit(bean)
        }
    }

    fun emitEcoCalendarUpdate() {
        ScopeHolder.scope.launch {
            ecoCalendarUpdates.emit(Unit)
        }
    }

    /**
     * True only for LoginSignal.OK, and every other signal counts as logged out.
     */
    fun isLoggedIn(): Boolean = loginState.value == LoginSignal.OK
    fun updateLoginSignal(signal: LoginSignal) = emitLoginSignal(signal)
    val isLoggedIn: Boolean @JvmName("loggedIn") get() = isLoggedIn()
}
