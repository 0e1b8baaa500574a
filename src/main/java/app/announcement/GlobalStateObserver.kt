/*
 * Reacts to login-state changes by collecting GlobalValue.instance.loginState through
 * SignalFilter, which drops None, into a private collector. LoggedIn starts the PMP connection, a
 * chain of account, location and unread-announcement workers, push registration, chart instrument
 * loading and the crash-reporting user id. DemoDevice and every other signal tear the session
 * down, with DemoDevice taking the exit-app path. Teardown clears PMP data, the summary,
 * instrument caches and session values in GlobalValue and UserSettings, and launches its
 * suspending steps in ScopeHolder.scope. invoke ignores the scope it receives and simply suspends
 * in observe.
 */
package app.announcement

import android.content.Context
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import app.global.AppContext as AppContextHolder
import app.base.StringRes
import app.watchlist.worker.FetchChartInstrumentWorker as ChartInstrumentLoader
import cn.jpush.android.api.JPushInterface
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.jaltaren.am.app.NovaApp
import com.jaltaren.am.home.forex.PublicPmpClient
import com.jaltaren.am.worker.FetchAccountWorker
import com.jaltaren.am.worker.FetchLocationWorker
import com.jaltaren.am.worker.HasUnreadAnnouncementWorker
import app.countryinfo.UserSettings
import app.countryinfo.EmitIsDemoCoroutine
import app.global.resetState
import app.global.GlobalValue
import app.global.LoginSignal
import app.util.ClipboardHelper
import app.watchlist.worker.ApiClientHolder
import app.instrument.ChartInstrumentCache
import app.instrument.InstrumentCache
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.logging2.Logger2
import app.pmp.PMPManager
import app.pmp.connect
import app.push.PushActionWorker as PushTokenUploader
import app.summary.SummaryMgr
import app.coroutine.StringResourceUtil
import kotlinx.coroutines.CoroutineScope
import app.coroutine.ScopeHolder

/**
 * Implements a suspending function of CoroutineScope so an instance can be passed wherever such a
 * block is accepted.
 */
class GlobalStateObserver(private val app: NovaApp) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = observe()

    /**
     * onEach logs every raw signal, None included, because filtering happens only in the collector
     * passed to collect.
     */
    suspend fun observe() {
        GlobalValue.instance.loginState
            .onEach { Logger2.log("==> NovaApp, LoginSignal: $it") }
            .collect(SignalFilter(GlobalStateCollector(app)))
    }

    private class GlobalStateCollector(private val app: NovaApp) : FlowCollector<LoginSignal> {
        override suspend fun emit(value: LoginSignal) {

            // A non-None signal other than LoggedIn or DemoDevice, such as TokenInvalid or Logout,
            // takes the ordinary logout path with isExitApp false.
            when (value) {
                LoginSignal.LoggedIn -> {
                    LoginToMd()
                }

                LoginSignal.DemoDevice -> {
                    logoutAndClearStates(value, true)
                }

                else -> {
                    logoutAndClearStates(value, false)
                }
            }
        }

        private fun LoginToMd() {
            val context: Context = app

            val pmpManager = PMPManager.instance
            Logger2.debug("[PMP] PMPManager connect")
            // The flag is cleared before the connect coroutine is launched, so it is already false
            // when connect runs on the IO dispatcher.
            pmpManager.disconnected = false
            pmpManager.scope.launch(Dispatchers.IO) {
                pmpManager.connect()
            }

            // The workers run in sequence, and WorkManager starts each one only after the one
            // before it succeeds.
            WorkManager.getInstance(AppContextHolder.get())
                .beginWith(OneTimeWorkRequestBuilder<FetchAccountWorker>().build())
                .then(OneTimeWorkRequestBuilder<FetchLocationWorker>().build())
                .then(OneTimeWorkRequestBuilder<HasUnreadAnnouncementWorker>().build())
                .enqueue()

            Logger2.info("Push, bindPush")
            val applicationContext = context.applicationContext
            val registrationId = JPushInterface.getRegistrationID(applicationContext)
            // A null or empty registration id skips the token upload.
            if (!registrationId.isNullOrEmpty()) {
                PushTokenUploader(registrationId, AppContextHolder.get()).execute()
            }
            // Push may have been stopped by an earlier session, so it is resumed on every login.
            if (JPushInterface.isPushStopped(applicationContext)) {
                JPushInterface.resumePush(applicationContext)
            }

            // The chart instruments are reloaded only when the cached file is not valid.
            if (ChartInstrumentCache.instance.isCacheFileValid(context)) {
                Logger2.debug("ChartInstrumentCache cache valid")
            } else {
                ChartInstrumentLoader(AppContextHolder.get()).load()
            }

            // A null session id is sent as an empty string.
            Firebase.crashlytics.setUserId(UserSettings.sessionId ?: "")

            val holder = ApiClientHolder.instance.current
            holder.key = null
            holder.value = null
        }

        /**
         * resetReplayCache keeps new collectors of pmpStateFlow from receiving the previous
         * session's last state.
         */
        private fun destroyPmp() {
            val pmpManager = PMPManager.instance
            Logger2.debug("[PMP] PMPManager destroy")
            pmpManager.disconnect()
            pmpManager.watchlist = null
            val dataModel = pmpManager.cache
            Logger2.debug("[PMP] PMPDataModel clearData")
            pmpManager.pmpStateFlow.resetReplayCache()
            dataModel.watchlist.clear()
            dataModel.connections.clear()
            dataModel.servers = emptyList()
        }

        private fun cancelWorks() {
            WorkManager.getInstance(AppContextHolder.get()).cancelAllWork()
        }

        /**
         * Signal-specific work comes first, then the shared teardown. The exit-app path skips the
         * exit coroutine when the country code is empty.
         */
        private fun logoutAndClearStates(signal: LoginSignal, isExitApp: Boolean) {
            if (isExitApp) {
                val countryCode = UserSettings.currentCountryCode()
                if (countryCode.isNotEmpty()) {
                    val app = app
                    val scope = ScopeHolder.scope
                    scope.launch {
                        exitAppCoroutine(countryCode)
                    }
                }
            } else if (signal == LoginSignal.TokenInvalid) {
                // 提示Token 失效
                ClipboardHelper.show(StringResourceUtil.getString2(StringRes.invalid_session))
            } else if (signal == LoginSignal.Logout) {
                // isDemo and countryCode are captured before the resets below, so logoutCoroutine
                // gets the values from before the logout.
                val countryCode = UserSettings.currentCountryCode()
                val isDemo = UserSettings.isDemo
                val scope = ScopeHolder.scope
                scope.launch {
                    logoutCoroutine(isDemo, countryCode)
                }
            }

            destroyPmp()

            SummaryMgr.instance.destroy()
            // The public forex connection is closed and released only when exiting the app.
            if (isExitApp) {
                val forexClient = PublicPmpClient.instance
                forexClient.isReleased = true
                forexClient.connection?.close()
                forexClient.connection = null
            }
            InstrumentCache.provider.getInstance().clear()
            ChartInstrumentCache.instance.clear()
            val globalValue = GlobalValue.instance
            globalValue.sessionToken = null
            globalValue.deviceId = null

            // resetState receives isExitApp, so only DemoDevice passes true.
            if (isExitApp) {
                val state = globalValue
                val scope = ScopeHolder.scope
                scope.launch {
                    state.resetState(true)
                }
            } else {
                val state = globalValue
                val scope = ScopeHolder.scope
                scope.launch {
                    state.resetState(false)
                }
            }

            // These session fields are cleared, and notifyEnabled goes back to its default of
            // true.
            UserSettings.countryCode = null
            UserSettings.sessionId = null
            UserSettings.email = null
            UserSettings.userId = null
            UserSettings.notifyEnabled = true
            // isDemo is read after the other fields are reset, and a demo session emits false.
            if (UserSettings.isDemo) {
                val globalValue = GlobalValue.instance
                val scope = ScopeHolder.scope
                scope.launch {
                    EmitIsDemoCoroutine(false)
                }
            }
            // Pending work is cancelled only on an ordinary logout; on the exit-app path, enqueued
            // WorkManager jobs are left in place.
            if (!isExitApp) {
                cancelWorks()
            }
        }
    }
}
