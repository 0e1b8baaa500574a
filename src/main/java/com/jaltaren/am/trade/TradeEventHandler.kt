package com.jaltaren.am.trade

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import com.jaltaren.trading.R
import app.block.ProgressDialogHolder
import app.logging2.Logger2
import app.model2.Outcome
import app.countryinfo.UserSettings
import alert.api.PriceAlertRepository
import app.trade.bean.TradeEvent
import com.jaltaren.am.trade.dialog.OrderRdsDialog
import com.jaltaren.compose.widget.NovaPromptDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import android.os.Bundle
import trade.delegate.TradeDelegate

/**
 * Interface for handling trade events.
 *
 * Implementations supply the context, lifecycle, fragment manager and view model
 * that the shared handlers in [Dispatcher] work with.
 */
interface TradeEventHandler {

    /** Get the lifecycle */
    fun getLifecycle(): Lifecycle

    /** Get the context */
    fun getContext(): Context

    /** Get the FragmentManager used to show dialogs */
    fun getFragmentManager(): FragmentManager

    /** Get the ViewModel associated with this handler */
    fun getTradeViewModel(): TradeDelegate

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
                is TradeEvent.PreMarketGtd -> {
                    NovaPromptDialog.show(
                        handler.getFragmentManager(),
                        handler.getContext().getString(R.string.td_reminder),
                        handler.getContext().getString(R.string.td_pre_market_gtd_alert),
                        confirmText = handler.getContext().getString(R.string.td_ok)
                    )
                }
                is TradeEvent.GtdPreMarket -> {
                    NovaPromptDialog.show(
                        handler.getFragmentManager(),
                        handler.getContext().getString(R.string.td_reminder),
                        handler.getContext().getString(R.string.td_gtd_pre_market_alert),
                        confirmText = handler.getContext().getString(R.string.td_ok)
                    )
                }
                is TradeEvent.Rds -> {
                    val fm = handler.getFragmentManager()
                    val bean = event.bean
                    val tag = "OrderRdsDialog"
                    val existing = fm.findFragmentByTag(tag)
                    if (existing != null) {
                        fm.beginTransaction().remove(existing).commit()
                    }
                    val rdsDialog = OrderRdsDialog()
                    val args = Bundle()
                    args.putParcelable("_arg", bean)
                    rdsDialog.arguments = args
                    rdsDialog.setOnResultCallback { hidden -> handler.setRdsHidden(hidden) }
                    fm.beginTransaction().add(rdsDialog, tag).commit()
                }
                is TradeEvent.Alert -> {
                    NovaPromptDialog.show(
                        handler.getFragmentManager(),
                        event.title,
                        event.msg,
                        confirmText = handler.getContext().getString(R.string.td_ok),
                        contentAlign = 2
                    )
                }
                is TradeEvent.Progress -> {
                    if (event.show) {
                        val lifecycle = handler.getLifecycle()
                        ProgressDialogHolder.show(handler.getContext(), lifecycle, null, true)
                    } else {
                        ProgressDialogHolder.dismiss()
                    }
                }
                is TradeEvent.Preview -> {
                    handler.onPlaceOrderEvent()
                }
                is TradeEvent.PlaceOrder -> {
                    handler.getTradeViewModel().reset()
                }
                is TradeEvent.PlaceSuccess -> {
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
            if (hideRds) {
                UserSettings.setNotifyEnabled(true)
                val lifecycle = handler.getLifecycle()
                lifecycle.coroutineScope.launch(Dispatchers.IO) {
                    val repo: PriceAlertRepository = handler.getTradeViewModel().contractSpec
                    val response = repo.updateUserHideRDS()
                    val outcome: Outcome<Boolean> = if (response.isSuccess) {
                        response.data?.let { Outcome.Success(it) } ?: Outcome.Failure("Response data is null")
                    } else {
                        Outcome.Failure(response.errorMessage(), response.error)
                    }

                    if (outcome is Outcome.Success<Boolean>) {
                        Logger2.i("updateUserHideRDS success")
                    }
                    if (outcome is Outcome.Failure) {
                        Logger2.e("updateUserHideRDS failure: ${outcome.msg}")
                    }
                }
            }

            if (handler.getTradeViewModel().hasStop()) {
                handler.getTradeViewModel().setContract(TradeEvent.Preview)
            } else {
                handler.getTradeViewModel().setContract(TradeEvent.PlaceOrder)
            }
        }
    }
}
