/*
 * Shows the list of cancelled alerts from a PriceAlertHistoryViewModel shared with the host
 * activity. It loads the list when the view is created and opens PriceAlertDetailDialog for a
 * tapped entry. Loading progress comes back through a callback that writes loadingState, which
 * Compose observes to redraw the list.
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
import alert.bean.PriceAlertHistoryBean
import com.jaltaren.base.BaseFragment
import kotlinx.coroutines.launch
import app.alert.ui.AlertListContent
import app.alert.ui.PriceAlertHistoryViewModel

class PriceAlertInActiveFragment: BaseFragment() {
    internal val viewModel by activityViewModels<PriceAlertHistoryViewModel>()
    internal val loadingState = mutableStateOf(false)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return createComposeView {
            // The third and fourth arguments refer to fetchData and showDetailDialog by name and
            // signature. They give the list its reload and item-detail actions.
            AlertListContent(
                loadingState.value,
                viewModel.cancelState,
                InActiveFragmentLoadFunction(0, this, PriceAlertInActiveFragment::class.java, "fetchData", "fetchData()V", 0),
                ShowDetailDialogFunction(1, this, PriceAlertInActiveFragment::class.java, "showDetailDialog", "showDetailDialog(Lalert/bean/PriceAlertHistoryBean;)V", 0)
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The initial fetch is skipped while a load is already flagged, so recreating the view
        // mid-load does not start a second request. fetchData below has no such guard.
        if (!loadingState.value) lifecycleScope.launch {
            viewModel.fetchCancelAlert {
                loadingState.value = it
            }
        }
    }

    private fun fetchData() {
        lifecycleScope.launch {
            viewModel.fetchCancelAlert {
                loadingState.value = it
            }
        }
    }

    private fun showDetailDialog(bean: PriceAlertHistoryBean) {
        // Uses the child fragment manager, so the dialog is tied to this fragment and the same-tag
        // removal in show only finds dialogs opened from here.
        PriceAlertDetailDialog.show(childFragmentManager, bean)
    }
}
