@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.jaltaren.trading

import android.app.Activity
import android.app.ActivityThread
import android.app.Application
import android.app.Service
import android.content.ComponentName
import android.content.Intent
import android.content.ContentProvider
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Looper
import com.google.android.gms.common.GoogleApiAvailabilityLight
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.startup.AppInitializer
import androidx.test.platform.app.InstrumentationRegistry
import androidx.compose.ui.platform.createLifecycleAwareWindowRecomposer
import app.countryinfo.AppSettings
import app.countryinfo.CountryInfoManager
import app.countryinfo.UserSettings
import app.coroutine.ScopeHolder
import app.global.ActivityTracker
import app.global.AppContext
import app.global.GlobalValue
import app.pmp.PMPManager
import app.instrument.ChartInstrumentCache
import app.instrument.ChartValidator
import app.instrument.InstrumentCache
import app.watchlist.worker.ApiClientHolder
import com.google.firebase.FirebaseApp
import com.jaltaren.base.database.AppDatabase
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.test.internal.ExceptionCollector
import o00oO0.OooOOO0_2
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowApplication
import org.robolectric.util.ReflectionHelpers
import plugin.EngineGroupHolder

/**
 * Each test starts the app as a device starts it in a new process. Robolectric keeps the classes
 * (and so the app's singletons) between tests and does not start the manifest's content providers,
 * which a device starts before Application.onCreate. At the start of onCreate (BaseApplication
 * calls super first) this clears what the last test's app left in its singletons, lets a bind to
 * a service of the manifest reach that service, as on a device, and starts the providers:
 * androidx.startup's initializers and Firebase's init provider.
 */
@Implements(Application::class)
class StartingApplicationShadow : ShadowApplication() {
    @RealObject
    private lateinit var application: Application

    @Implementation
    protected fun onCreate() {
        // a device's process always has a default handler; without one, Crashlytics ends the JVM
        Thread.setDefaultUncaughtExceptionHandler { thread, e -> Log.e("Host", "Uncaught in ${thread.name}", e) }
        // Runs first, before the providers below start and before BaseApplication's own setup, so
        // all of them see fresh singletons.
        clearSingletons()
        // Firebase's executors outlive the test's app here, and a sessions client left bound to the
        // last app's service would send into the next one: each app keeps its sessions off.
        // play-services-basement's version, which its merged manifest gives a device (not in the
        // manifest: there Robolectric leaves the app's process name null, and WorkManager runs nothing)
        shadowOf(application.packageManager).getInternalMutablePackageInfo(application.packageName).applicationInfo.apply {
            // metaData is null when the manifest gives none, so a new Bundle is made in that case.
            metaData = (metaData ?: Bundle()).apply {
                putBoolean("firebase_sessions_enabled", false)
                putInt("com.google.android.gms.version", GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE)
            }
        }
        // Without these flags the services and providers arrays come back null.
        val info = application.packageManager.getPackageInfo(
            application.packageName, PackageManager.GET_PROVIDERS or PackageManager.GET_SERVICES
        )
        // Each manifest service is created, and its binder is registered with the shadow, so a
        // bindService to that component receives it.
        for (service in info.services.orEmpty()) {
            @Suppress("UNCHECKED_CAST")
            val controller = Robolectric.buildService(Class.forName(service.name) as Class<Service>).create()
            val component = ComponentName(application.packageName, service.name)
            setComponentNameAndServiceForBindService(component, controller.get().onBind(Intent().setComponent(component)))
        }
        // A higher initOrder starts first, as on a device.
        for (provider in info.providers.orEmpty().sortedByDescending { it.initOrder }) {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(provider.name) as Class<ContentProvider>).create(provider)
        }
    }

    /**
     * The process ends (Robolectric calls this after each test, before it resets the main looper and drops what is
     * queued there): its activities go, and with them their scopes and their collectors of the app's shared flows,
     * which the next app's process would not have (a collector whose resumption was dropped holds up every later emit).
     * What the app's coroutines threw uncaught outside a compose rule's run, and what they throw as they end (the test's
     * server is closed by then), is logged with this test: coroutines-test would report it in the next test with a compose rule.
     */
    @Implementation
    protected fun onTerminate() {
        // The callback is keyed on this shadow and is removed in finally, even if ending the
        // activities throws.
        ExceptionCollector.addOnExceptionCallback(this) { Log.w("Host", "Uncaught in the app as its test ended", it) }
        try {
            endActivities()
        } finally {
            ExceptionCollector.removeOnExceptionCallback(this)
        }
    }

    private fun endActivities() {
        val instrumentation = InstrumentationRegistry.getInstrumentation()
        // ActivityThread keeps a record for every activity Robolectric launched in this test.
        val records = ReflectionHelpers.getField<Map<*, *>>(ActivityThread.currentActivityThread(), "mActivities").values
        for (activity in records.map { ReflectionHelpers.getField<Activity>(it, "activity") }) {
            // An activity that is not a LifecycleOwner is skipped.
            val state = (activity as? LifecycleOwner)?.lifecycle?.currentState ?: continue
            // Steps down only from the state reached: paused if resumed, stopped if started,
            // destroyed if created. A destroyed activity sits below CREATED, so it gets no second
            // call.
            if (state.isAtLeast(Lifecycle.State.RESUMED)) instrumentation.callActivityOnPause(activity)
            if (state.isAtLeast(Lifecycle.State.STARTED)) instrumentation.callActivityOnStop(activity)
            if (state.isAtLeast(Lifecycle.State.CREATED)) instrumentation.callActivityOnDestroy(activity)
        }
        cancelAppScope()
        // Idles so that work posted by the cancellations runs before Robolectric resets the
        // looper.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * The holder is emptied, so a second call (from onTerminate and then clearSingletons) cancels
     * nothing.
     */
    @Suppress("UNCHECKED_CAST")
    private fun cancelAppScope() = (static(ScopeHolder::class.java, "scopeRef") as AtomicReference<CoroutineScope?>).getAndSet(null)?.cancel()

    private fun clearSingletons() {
        cancelAppScope()
        // Drops AppInitializer's cached instance, so androidx.startup's initializers run again for
        // this app.
        setStatic(AppInitializer::class.java, "sInstance", null)
        setStatic(GlobalValue::class.java, "INSTANCE", null)
        setStatic(ActivityTracker::class.java, "INSTANCE", null)
        // the summary unsubscribes its positions through the last app's PMPManager, so it goes first
        (static(app.summary.SummaryMgr::class.java, "INSTANCE") as app.summary.SummaryMgr?)?.destroy()
        setStatic(app.summary.SummaryMgr::class.java, "INSTANCE", null)
        // compose's main-thread dispatcher outlives the test; a dispatch it had scheduled when the last test's
        // looper was reset never runs, and with its flags still set it would schedule none again (no recomposition).
        // Of its queue only the resumption of compose's snapshot-apply loop is kept and scheduled anew (the last tests'
        // tasks are dropped): until it runs no apply notice is sent, so writes from other threads (paged items) recompose nothing.
        (androidx.compose.ui.platform.AndroidUiDispatcher.Main[kotlin.coroutines.ContinuationInterceptor] as kotlinx.coroutines.CoroutineDispatcher).let { ui ->
            @Suppress("UNCHECKED_CAST")
            val queue = ui.javaClass.getDeclaredField("toRunTrampolined").apply { isAccessible = true }.get(ui) as MutableCollection<Runnable>
            synchronized(ui.javaClass.getDeclaredField("lock").apply { isAccessible = true }.get(ui)) { // as its dispatch from other threads
                listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch").forEach { ui.javaClass.getDeclaredField(it).apply { isAccessible = true }.setBoolean(ui, false) }
                // The loop's task is recognised by its toString holding that class name.
                queue.retainAll { "GlobalSnapshotManager" in it.toString() }
            }
            // An empty dispatch schedules a trampoline, which also runs the task kept above.
            if (queue.isNotEmpty()) ui.dispatch(kotlin.coroutines.EmptyCoroutineContext, Runnable {})
        }
        // each app starts with compose's own window recomposers (a test asks for the others: endEndlessAnimations)
        @OptIn(androidx.compose.ui.InternalComposeUiApi::class)
        androidx.compose.ui.platform.WindowRecomposerPolicy.compareAndSetFactory(EndlessAnimationsEnd, androidx.compose.ui.platform.WindowRecomposerFactory.LifecycleAware)
        (static(PMPManager::class.java, "INSTANCE") as PMPManager?)?.disconnect()
        (static(com.jaltaren.am.home.forex.PublicPmpClient::class.java, "created") as com.jaltaren.am.home.forex.PublicPmpClient?)?.apply { isReleased = true; connection?.close() }
        // Cleared after the client has been marked released and its connection closed.
        setStatic(com.jaltaren.am.home.forex.PublicPmpClient::class.java, "created", null)
        setStatic(PMPManager::class.java, "INSTANCE", null)
        setStatic(app.countryinfo.AppDataStore::class.java, "INSTANCE", null)
        // Kotlin keeps a delegated property in its $delegate field; clearing the cached
        // preferences makes the next read open this app's preferences.
        static(AppSettings::class.java, "appSettings\$delegate")!!.let { delegate ->
            delegate.javaClass.getDeclaredField("cachedPreferences").apply { isAccessible = true }.set(delegate, null)
        }
        AppContext.context = null
        AppSettings.cachedConfig = null
        AppSettings.setCachedUrl(null)
        CountryInfoManager.countries = emptyList()
        UserSettings.countryCode = null
        UserSettings.sessionId = null
        UserSettings.email = null
        UserSettings.userId = null
        UserSettings.lastSyncTime = null
        // The defaults a new install starts with: notifications on, demo off.
        UserSettings.notifyEnabled = true
        UserSettings.demoState.value = false
        trade.config.TradeConfig.skipRiskDisclosure = false
        app.amend.TradeSessionModel.clear() // the shares ticket's session banner reads the last model
        OooOOO0_2.OooO00o = null
        OooOOO0_2.OooO0O0 = null
        OooOOO0_2.OooO0OO = null
        // Lets the Firebase init provider started below create the default app for this
        // Application.
        FirebaseApp.clearInstancesForTest()
        (static(AppDatabase::class.java, "instance") as AppDatabase?)?.close()
        // The last app's database is closed before its instance is dropped.
        setStatic(AppDatabase::class.java, "instance", null)
        EngineGroupHolder.engineGroup = null
        setStatic(InstrumentCache::class.java, "instance", null)
        setStatic(ChartInstrumentCache::class.java, "sharedInstance", null)
        setStatic(ChartValidator::class.java, "sharedInstance", null)
        ApiClientHolder.current.apply { key = null; value = null }
        setStatic(comparison.ComparableUtil::class.java, "loginStore", null)
        DeviceKeyStore.install()
    }

    /**
     * The policy cancels any infinite animation instead of running its frames, so the looper can
     * go idle.
     */
    @OptIn(androidx.compose.ui.InternalComposeUiApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
    object EndlessAnimationsEnd : androidx.compose.ui.platform.WindowRecomposerFactory {
        override fun createRecomposer(windowRootView: android.view.View) =
            windowRootView.createLifecycleAwareWindowRecomposer(object : androidx.compose.ui.platform.InfiniteAnimationPolicy {
                override suspend fun <R> onInfiniteOperation(block: suspend () -> R): R =
                    throw kotlinx.coroutines.CancellationException("no endless animations in tests")
            })
    }

    /**
     * getDeclaredField sees only fields declared on that exact class, not inherited ones.
     */
    private fun static(owner: Class<*>, name: String): Any? =
        owner.getDeclaredField(name).apply { isAccessible = true }.get(null)

    private fun setStatic(owner: Class<*>, name: String, value: Any?) {
        owner.getDeclaredField(name).apply { isAccessible = true }.set(null, value)
    }
}

/**
 * Robolectric answers a frame request at once, on the same clock time: an endless frame loop (a popup's position poll,
 * `withInfiniteAnimationFrameNanos`) then never lets the looper idle (the rows' drop-down menus hung). As compose's test
 * rule does, the windows created after this call get recomposers with a policy that ends such endless animations.
 */
@OptIn(androidx.compose.ui.InternalComposeUiApi::class)
fun endEndlessAnimations() = androidx.compose.ui.platform.WindowRecomposerPolicy
    .compareAndSetFactory(androidx.compose.ui.platform.WindowRecomposerFactory.LifecycleAware, StartingApplicationShadow.EndlessAnimationsEnd)
