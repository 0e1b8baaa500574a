/*
 * Shows the alert error log through the showAlertCard extension on the loading flag. It fetches
 * the log from the activity-shared PriceAlertHistoryViewModel when the view is created and again
 * through fetchData.
 */
package com.jaltaren.trading.alert

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.mutableStateOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.base.createComposeView
import com.jaltaren.base.BaseFragment
import kotlinx.coroutines.launch
import app.alert.ui.PriceAlertHistoryViewModel
import pricealert.showAlertCard

class PriceAlertLogsFragment : BaseFragment() {
    /**
     * Holds the Lazy itself rather than delegating with by, so every use reads viewModel.value.
     */
    internal val viewModel = activityViewModels<PriceAlertHistoryViewModel>()
    internal val loadingState = mutableStateOf(false)
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return createComposeView {
            loadingState.value.showAlertCard(
                viewModel.value.errorState,
                LogsFragmentLoadFunction(0, this, PriceAlertLogsFragment::class.java, "fetchData", "fetchData()V", 0)
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The callback from fetchErrorLog writes loadingState, which recomposes the card. The
        // check skips a fresh fetch while one is still marked as loading.
        if (!loadingState.value) lifecycleScope.launch {
            viewModel.value.fetchErrorLog {
                loadingState.value = it
            }
        }
    }

    private fun fetchData() {
        lifecycleScope.launch {
            viewModel.value.fetchErrorLog {
                loadingState.value = it
            }
        }
    }
}
