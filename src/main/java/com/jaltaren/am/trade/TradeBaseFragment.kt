/*
 * Base for trade fragments built on an activity-supplied view model. Sheet dialogs write the
 * user's choice back into that model through index callbacks. submitOrder validates the order and
 * turns the result into events. onViewCreated collects the delegate's event channel and sends each
 * event except PlaceSuccess to TradeEventHandler.Dispatcher, with this fragment acting as the
 * handler.
 */
package com.jaltaren.am.trade

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.jaltaren.am.trade.dialog.OrderDetailsBuilder
import com.jaltaren.am.trade.dialog.TradeSheetDialog
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import app.trade.ui.bindTradeSummary
import app.trade.bean.TradeEvent
import com.jaltaren.trading.R
import app.amend.SharesDelegateAdapter
import androidx.fragment.app.FragmentManager

abstract class TradeBaseFragment : com.jaltaren.base.BaseFragment(), TradeEventHandler {

    abstract val viewModel: SharesDelegateAdapter

    /**
     * Returning true makes submitOrder stop after validation passes, before any Preview or
     * PlaceOrder event is sent.
     */
    open fun isAlertSuppressed(): Boolean = false

    open fun showValidityDialog() {
        TradeSheetDialog.showWithList(
            childFragmentManager,
            getString(R.string.td_validity),
            viewModel.delegate.expiryTypes,
            { viewModel.setSelectedIndex(it) }
        )
    }

    fun showExpireTypeDialog() {
        val title = getString(R.string.td_order_type)
        val items = listOf(getString(R.string.td_open), getString(R.string.td_close))
        // Index 0, the first item (td_open), enables the stop; any other index disables it.
        val callback: (Int) -> Unit = { viewModel.setStopEnabled(it == 0) }
        // Replace a sheet that is still attached
        val dialog = childFragmentManager.findFragmentByTag("TradeSheetDialog")
        if (dialog != null) childFragmentManager.beginTransaction().remove(dialog).commit()
        val newDialog = TradeSheetDialog()
        newDialog.callback = callback
        val args = Bundle()
        args.putString("_title", title)
        args.putStringArrayList("_items", ArrayList(items))
        newDialog.arguments = args
        // A container id of 0 attaches the fragment without placing its view into any layout
        // container.
        childFragmentManager.beginTransaction().add(0, newDialog, "TradeSheetDialog").commit()
    }

    fun showOrderTypeDialog() {
        TradeSheetDialog.showWithIterable(
            childFragmentManager,
            getString(R.string.td_order_type),
            viewModel.delegate.orderTypes,
            { viewModel.setQuantity(it) }
        )
    }

    fun submitOrder() {
        val result = viewModel.delegate.getOrderType()
        // An invalid result sends an Alert carrying its message and ends here. A valid one goes to
        // Preview when a stop is set, otherwise straight to PlaceOrder.
        if (!result.valid) {
            viewModel.sendEvent(
                TradeEvent.Alert(getString(R.string.td_trade_alert), result.message)
            )
            return
        }
        if (isAlertSuppressed()) return
        if (viewModel.delegate.hasStop) {
            viewModel.sendEvent(TradeEvent.Preview)
        } else {
            viewModel.sendEvent(TradeEvent.PlaceOrder)
        }
    }

    override fun setRdsHidden(hidden: Boolean) {
        // Passes this fragment to the Dispatcher as the handler.
        TradeEventHandler.Dispatcher.onRDSContinue(this, hidden)
    }

    /**
     * These accessors give the Dispatcher this fragment's lifecycle, context, child fragment
     * manager and view model. requireContext throws when the fragment is not attached.
     */
    override fun getLifecycleOwner(): LifecycleOwner = this
    override fun getHostContext(): Context = requireContext()
    override fun getHostFragmentManager(): FragmentManager = childFragmentManager
    override fun getTradeViewModel(): SharesDelegateAdapter = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycleScope.launch {
            // receiveAsFlow consumes the channel, so each event reaches only one collector. The
            // loop runs until this fragment's lifecycleScope is cancelled.
            viewModel.delegate.eventChannel.receiveAsFlow().collect { event ->
                if (event is TradeEvent.PlaceSuccess) {
                    // PlaceSuccess is never dispatched; it only marks the view model dirty.
                    viewModel.isDirty = true
                } else {
                    TradeEventHandler.Dispatcher.handleEvent(this@TradeBaseFragment, event)
                }
            }
        }
    }

    override fun onPlaceOrderEvent() {
        // Builds the order details from the delegate's ready state, fills in the trade summary,
        // and shows it in the child fragment manager with an order action bound to this fragment.
        OrderDetailsBuilder(getHostContext(), viewModel.delegate.ready).apply {
            bindTradeSummary(this, viewModel.delegate)
            showDialog(getHostFragmentManager(), TradeFragmentOrderAction(this@TradeBaseFragment))
        }
    }
}
