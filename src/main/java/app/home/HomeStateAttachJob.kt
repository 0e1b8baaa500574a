/*
 * Connects the home screen to several app-wide flows by launching one coroutine per source in the
 * scope it is given, each feeding a collector that updates the fragment reached through the
 * holder. The PMP state events, the summary store and the last error are gated with
 * flowWithLifecycle at RESUMED, so their collection stops below that state and restarts on return.
 * Login state and public connection state are collected without that gate.
 */
package app.home

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import app.channel.ConnectionState
import app.global.GlobalValue
import app.global.LoginSignal
import app.logging2.Logger2
import app.pmp.PMPManager2
import app.summary.SummaryMgr
import com.jaltaren.am.home.forex.PublicPmpClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Implements a suspending function type, so callers can invoke it directly. Each launch returns at
 * once, so invoke finishes without waiting, and the collectors run for as long as the scope lives.
 */
class HomeStateAttachJob(private val lifecycleOwner: LifecycleOwner, private val holder: FragmentHolder) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        scope.launch(block = ConfigSignalCollectCoroutine(holder))
        scope.launch(block = CountryCodeCoroutine(holder))
        scope.launch(block = CodeListCoroutine(holder))
        scope.launch {
            GlobalValue.getInstance().loginState
                .collect(LoginSignalEmitter(holder))
        }
        scope.launch {
            PMPManager2.getInstance().stateEvents
                .flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
                .collect(HomeStateFilterFive(StateEmitter))
        }
        scope.launch {
            PublicPmpClient.getInstance().state
                .collect(ActiveStateEmitter(holder))
        }
        scope.launch {
            SummaryMgr.getInstance().store
                .flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
                .collect(HomeStateFilterSeven(RefreshEmitter(holder)))
        }
        scope.launch(block = ConfigCollectCoroutine(lifecycleOwner, holder))
        scope.launch {
            GlobalValue.getInstance().lastError
                .flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
                .collect(HomeStateFilterNine(TextEmitter(holder)))
        }
        scope.launch(block = CreatedLifecycleCoroutine(lifecycleOwner, holder))
    }

    class ActiveStateEmitter<T>(private val holder: FragmentHolder) : FlowCollector<T> {

        override suspend fun emit(t: T) {
            // The cast is unchecked against T, so a value of another type throws
            // ClassCastException here.
            val connectionState = t as ConnectionState
            // Only Active triggers an update; every other connection state is ignored.
            if (connectionState == ConnectionState.Active) {
                val homeFragment = holder.fragment

                homeFragment.homeViewModel.setActive(false)
            }
        }
    }

    class LoginSignalEmitter<T>(private val holder: FragmentHolder) : FlowCollector<T> {

        override suspend fun emit(t: T) {
            val loginSignal = t as LoginSignal
            val homeFragment = holder.fragment
            Logger2.log("Home onLoginSignalChange: $loginSignal")
            // Only OK sets the flag to true; any other signal, including unlisted ones, sets it to
            // false.
            homeFragment.isLoggedIn.value = loginSignal == LoginSignal.OK
            if (homeFragment.isLoggedIn.value) {
                homeFragment.homeViewModel.onLoggedIn()
                homeFragment.homeViewModel.setRefreshing(true)

            } else if (loginSignal == LoginSignal.Logout || loginSignal == LoginSignal.TokenInvalid) {
                homeFragment.homeViewModel.setRefreshing(true)
            }
        }
    }

    class RefreshEmitter<T> (private val holder: FragmentHolder) : FlowCollector<T> {

        override suspend fun emit(t: T) {
            val holder = holder
            val homeFragment = holder.fragment
            // The emitted value is ignored; each emission simply reloads the store.
            homeFragment.homeViewModel.refreshStore()
        }
    }

    class TextEmitter<T> (private val holder: FragmentHolder) : FlowCollector<T> {

        override suspend fun emit(t: T) {
            val holder = holder
            val homeFragment = holder.fragment
            // Every emission triggers a full refresh, whatever value arrives.
            homeFragment.refreshData()
        }
    }
}
