/*
 * Turns trade events into UI reactions on any host that implements TradeEventHandler.
 * Dispatcher.handleEvent switches on the event type. Reminder and alert events show prompt
 * dialogs, RDS replaces any showing OrderRdsDialog, Progress toggles a loading dialog, Preview is
 * handed back to the host, and PlaceOrder asks the view model's delegate to place the order.
 * onRDSContinue is the follow-up once the RDS dialog is accepted. It optionally records the hide
 * choice in a background coroutine, then sends Preview or PlaceOrder to the view model, depending
 * on isStopEnabled.
 */
package com.jaltaren.am.trade

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.jaltaren.trading.R
import app.loading.LoadingDialog as ProgressDialogHolder
import app.logging2.Logger2
import app.model2.Outcome
import app.countryinfo.UserSettings
import api.TradeRepository as PriceAlertRepository
import api.updateUserHideRDS
import app.trade.bean.TradeEvent
import com.jaltaren.am.trade.dialog.OrderRdsDialog
import com.jaltaren.compose.widget.NovaPromptDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import android.os.Bundle
import app.amend.SharesDelegateAdapter

/**
 * Interface for handling trade events.
 *
 * Implementations supply the context, lifecycle, fragment manager and view model
 * that the shared handlers in [Dispatcher] work with.
 */
interface TradeEventHandler {

    /** Get the lifecycle */
    fun getLifecycleOwner(): LifecycleOwner

    /** Get the context */
    fun getHostContext(): Context

    /** Get the FragmentManager used to show dialogs */
    fun getHostFragmentManager(): FragmentManager

    /** Get the ViewModel associated with this handler */
    fun getTradeViewModel(): SharesDelegateAdapter

    /** Receives the result of the RDS dialog */
    fun setRdsHidden(hide: Boolean)

    /** Called when a [TradeEvent.Preview] event is received */
    fun onPlaceOrderEvent()

    /**
     * Shared event dispatcher for all TradeEvent types.
     */
    object Dispatcher {

        /**
         * Handle a trade event.
         *
         * @param handler The TradeEventHandler implementation
         * @param event The trade event to handle
         */
        @JvmStatic
        fun handleEvent(handler: TradeEventHandler, event: TradeEvent) {
            when (event) {
                is TradeEvent.PreMarketGTD -> {
                    // The two GTD reminder branches differ only in their message string; each
                    // shows a single OK button and passes no negative action.
                    NovaPromptDialog.show(
                        handler.getHostFragmentManager(),
                        handler.getHostContext().getString(R.string.td_reminder),
                        handler.getHostContext().getString(R.string.td_pre_market_gtd_alert),
                        positiveText = handler.getHostContext().getString(R.string.td_ok)
                    )
                }
                is TradeEvent.GTDPreMarket -> {
                    NovaPromptDialog.show(
                        handler.getHostFragmentManager(),
                        handler.getHostContext().getString(R.string.td_reminder),
                        handler.getHostContext().getString(R.string.td_gtd_pre_market_alert),
                        positiveText = handler.getHostContext().getString(R.string.td_ok)
                    )
                }
                is TradeEvent.RDS -> {
                    val fm = handler.getHostFragmentManager()
                    val bean = event.bean
                    val tag = "OrderRdsDialog"
                    // Any OrderRdsDialog already under this tag is removed first, so repeated RDS
                    // events leave one dialog instead of stacking copies.
                    val existing = fm.findFragmentByTag(tag)
                    if (existing != null) {
                        fm.beginTransaction().remove(existing).commit()
                    }
                    // The bean goes into the arguments bundle under _arg, which the fragment
                    // manager keeps if it recreates the dialog.
                    val rdsDialog = OrderRdsDialog()
                    val args = Bundle()
                    args.putParcelable("_arg", bean)
                    rdsDialog.arguments = args
                    // The dialog's hide choice is not handled here; it is forwarded to the host's
                    // setRdsHidden.
                    rdsDialog.onResultCallback = { hidden -> handler.setRdsHidden(hidden) }
                    // The tag given here is the one findFragmentByTag looks up on the next RDS
                    // event.
                    fm.beginTransaction().add(rdsDialog, tag).commit()
                }
                is TradeEvent.Alert -> {
                    // Unlike the GTD reminders, the title and message come from the event itself
                    // rather than from string resources.
                    NovaPromptDialog.show(
                        handler.getHostFragmentManager(),
                        event.title,
                        event.msg,
                        positiveText = handler.getHostContext().getString(R.string.td_ok),
                        messageAlign = 2
                    )
                }
                is TradeEvent.Progress -> {
                    // dismiss takes no arguments, so hiding relies on the LoadingDialog holder
                    // tracking the dialog it last showed.
                    if (event.show) {
                        val lifecycle = handler.getLifecycleOwner()
                        ProgressDialogHolder.show(handler.getHostContext(), lifecycle, null, true)
                    } else {
                        ProgressDialogHolder.dismiss()
                    }
                }
                is TradeEvent.Preview -> {
                    // Preview does nothing in the dispatcher; the host decides what follows in
                    // onPlaceOrderEvent.
                    handler.onPlaceOrderEvent()
                }
                is TradeEvent.PlaceOrder -> {
                    // PlaceOrder skips the host and goes straight to the view model's delegate.
                    handler.getTradeViewModel().delegate.placeOrder()
                }
                is TradeEvent.PlaceSuccess -> {
                    // PlaceSuccess is only logged; no dialog or state change happens here.
                    Logger2.d("TradeEvent PlaceSuccess")
                }
            }
        }

        /**
         * Handle RDS dialog continue action.
         *
         * @param handler The TradeEventHandler implementation
         * @param hideRds Whether to hide RDS for future orders
         */
        @JvmStatic
        fun onRDSContinue(handler: TradeEventHandler, hideRds: Boolean) {
            // Hiding RDS sets UserSettings.notifyEnabled at once. It then calls updateUserHideRDS
            // on an IO coroutine in the host's lifecycleScope, so the call is cancelled if that
            // lifecycle is destroyed.
            if (hideRds) {
                UserSettings.notifyEnabled = true
                val lifecycle = handler.getLifecycleOwner()
                lifecycle.lifecycleScope.launch(Dispatchers.IO) {
                    // quoteRequester must be non-null whenever hideRds is true; otherwise the !!
                    // throws inside the coroutine.
                    val repo: PriceAlertRepository = handler.getTradeViewModel().quoteRequester!!
                    val response = updateUserHideRDS(repo)
                    // A successful response with null data still becomes a Failure; a failed
                    // response keeps its error message and error.
                    val outcome: Outcome<Boolean> = if (response.isSuccess) {
                        response.data?.let { Outcome.Success(it) } ?: Outcome.Failure("Response data is null")
                    } else {
                        Outcome.Failure(response.errorMessage(), response.error)
                    }

                    // The outcome is only logged; it is not returned to the caller or the UI.
                    if (outcome is Outcome.Success<Boolean>) {
                        Logger2.i("updateUserHideRDS success")
                    }
                    if (outcome is Outcome.Failure) {
                        Logger2.e("updateUserHideRDS failure: ${outcome.msg}")
                    }
                }
            }

            // This runs as soon as launch returns, without waiting for the coroutine. With stop
            // enabled the flow goes to Preview; otherwise it goes straight to PlaceOrder.
            if (handler.getTradeViewModel().isStopEnabled) {
                handler.getTradeViewModel().sendEvent(TradeEvent.Preview)
            } else {
                handler.getTradeViewModel().sendEvent(TradeEvent.PlaceOrder)
            }
        }
    }
}
