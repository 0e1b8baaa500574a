/*
 * Shows the active price alerts in a Compose list and loads them through the repository of an
 * activity-scoped view model. After the view is created, fetchData runs the repository flow and,
 * on success, replaces the shared alertsState. On failure it logs the message and copies it to the
 * clipboard. Row actions go to action objects built with this fragment.
 */
package com.jaltaren.trading.alert

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.util.ClipboardHelper
import alert.bean.PriceAlertHistoryBean
import com.jaltaren.base.BaseFragment
import app.base.createComposeView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import app.logging2.Logger2
import app.model2.Outcome
import app.model2.isSuccess
import app.coroutine.ActivityResultHelper
import app.alert.ui.PriceAlertHistoryViewModel

class PriceAlertActiveFragment : BaseFragment() {
    /**
     * Activity-scoped, so any fragment of the same activity asking for this view model gets the
     * same instance and the same alertsState.
     */
    internal val viewModel by activityViewModels<PriceAlertHistoryViewModel>()
    /**
     * Compose state read during rendering, so each change recomposes the list. It also blocks
     * overlapping fetches.
     */
    private val isLoading = mutableStateOf(false)
    internal val resultLauncher = ActivityResultHelper.FACTORY.create(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return createComposeView {
            // the first commit's lowered list: pull to refresh, a row's detail, amend, cancel after its prompt
            renderAlertList(isLoading.value, viewModel.alertsState, ActiveFragmentRefreshAction(this), ShowPriceAlertDetailAction(this),
                OpenPriceAlertEditAction(this), ObserveAlertAction(this), currentComposer, 0)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The list reloads each time the view is recreated.
        fetchData()
    }

    fun fetchData() {
        // A call made while a fetch is running returns at once, so repeated pull-to-refresh
        // gestures start at most one request.
        if (isLoading.value) return
        lifecycleScope.launch {
            // flowOn moves the operators above it, these loading updates included, to
            // Dispatchers.IO, while collect stays on the lifecycle scope.
            viewModel.repository.asFlow(viewModel.repository::getActivePriceAlert).onStart { isLoading.value = true }.onCompletion {
                // onCompletion also runs when the flow ends in an exception, so the indicator
                // resets 200 ms after both success and error.
                delay(200)
                isLoading.value = false
            }.flowOn(Dispatchers.IO).catch { Logger2.error("fetch PriceAlertActiveList error", it) }.collect { r ->
                val outcome = if (r.isSuccess()) {
                    val data = r.data
                    // A successful response with null data counts as a failure.
                    if (data != null) {
                        Outcome.Success(data)
                    } else {
                        Outcome.Failure("Response data is null")
                    }
                } else {
                    // Keeps the response code alongside the error message.
                    Outcome.Failure(r.errorMessage(), r.code)
                }

                if (outcome is Outcome.Success) {
                    // Clearing then adding replaces the whole list, so a successful empty result
                    // empties the display.
                    viewModel.alertsState.clear()
                    viewModel.alertsState.addAll(outcome.value)
                }

                if (outcome is Outcome.Failure) {
                    val msg = outcome.msg
                    Logger2.log("fetch PriceAlertActiveList fail: $msg")
                    ClipboardHelper.copyToClipboard(msg)
                }
            }
        }
    }

    private fun showDetailDialog(bean: PriceAlertHistoryBean) {
        // Builds a new action bound to this fragment and calls it with the bean, like the row
        // action handed to the list.
        ShowPriceAlertDetailAction(this)(bean)
    }

    private fun actionAmendOrder(bean: PriceAlertHistoryBean) {
        OpenPriceAlertEditAction(this)(bean)
    }

    private fun actionCancelPriceAlert(bean: PriceAlertHistoryBean) {
        ObserveAlertAction(this)(bean)
    }
}
