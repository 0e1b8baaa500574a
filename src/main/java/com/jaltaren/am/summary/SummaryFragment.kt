/*
 * Shows an order summary screen built with Compose, passing values read from AmendOrderViewModel
 * into the AccountSummary composable and wrapping fragment and view-model actions in handler
 * objects. While the view is resumed, topic events from PMPManager are forwarded to SummaryMgr,
 * and each emission of SummaryMgr's store makes the view model publish its state. Order push
 * messages whose title marks a fill trigger an order refresh unless one is already loading.
 */
package com.jaltaren.am.summary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.base.createComposeView
import app.logging2.Logger2
import app.pmp.PMPManager
import app.push.PushChannels
import app.summary.SummaryMgr
import app.summary.ui.AccountSummary
import app.summary.ui.AmendOrderViewModel
import com.jaltaren.base.BaseFragment
import kotlinx.coroutines.launch

class SummaryFragment : BaseFragment() {
    val viewModel: AmendOrderViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A missing arguments bundle or a missing key both give false, so the header shows only
        // when the caller passes is_from_home as true.
        val isFromHome = arguments?.getBoolean("is_from_home") ?: false

        return createComposeView {

            AccountSummary(
                loading = viewModel.loading.value,
                onRefresh = SummaryFragmentKtRefreshSummaryActionHolder(this@SummaryFragment),
                showHeader = isFromHome,
                onFinish = SummaryFragmentKtFinishActivityActionHolder(this@SummaryFragment),
                currency = viewModel.currency.value,
                minLimit = viewModel.minAmount.value,
                onConvertCurrency = CurrencyChangeHandler(viewModel),
                orderNo = viewModel.orderNo.value,
                amendPrice = viewModel.price.value,
                amendQty = viewModel.quantity.value,
                orderStatus = viewModel.orderStatus.value,
                fee = viewModel.fee.value,
                type = viewModel.orderType.value,
                total = viewModel.total.value,
                remaining = viewModel.remaining.value,
                filled = viewModel.filled.value,
                positionItems = viewModel.orderList,
                getSwapValue = ValueFormatter(viewModel),
                onPositionItemClick = ShowContractDialogHandler(this@SummaryFragment),
            )

        }
    }

    override fun onResume() {
        super.onResume()
        // Sets the shared manager's refresh interval to 2000 ms on every resume.
        SummaryMgr.instance.refreshIntervalMs = 2000
        // No refresh is started while viewModel.loading is true.
        if (!viewModel.loading.value) {
            viewModel.refreshOrders()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        viewLifecycleOwner.lifecycleScope.launch {

            launch {
                // flowWithLifecycle collects only while the view is at least RESUMED, and it
                // restarts collection after each resume.
                PMPManager.instance.stateEvents.flowWithLifecycle(
                    viewLifecycleOwner.lifecycle,
                    Lifecycle.State.RESUMED
                ).collect { topic ->
                    SummaryMgr.instance.onTpUpdate(topic)
                }
            }

            launch {
                SummaryMgr.instance.store.flowWithLifecycle(
                    viewLifecycleOwner.lifecycle,
                    Lifecycle.State.RESUMED
                ).collect {
                    viewModel.publishState()
                }
            }

            launch {
                // This collector is not wrapped in flowWithLifecycle, so it runs for the whole
                // view lifecycle scope, including while the fragment is paused.
                PushChannels.orderChannel
                    .collect { state ->

                        Logger2.log("Summary, onOrderStateChanged: $state")
                        if (!viewModel.loading.value) {

                            // The first title check ignores case, so "FILLED" matches, while the
                            // second title must match exactly.
                            if (state.title.equals("Filled", true) || state.title.equals(
                                    "成交", false
                                )
                            ) {
                                viewModel.refreshOrders()
                            }
                        }

                    }
            }

        }

    }


}
