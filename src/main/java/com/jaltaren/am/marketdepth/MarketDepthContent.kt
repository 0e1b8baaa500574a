/*
 * Draws the market-depth order entry screen for MarketDepthActivity and connects each screen
 * callback to a dialog, navigation or a coroutine. The activity's view model supplies the screen
 * state and the option lists for the sheet dialogs. Each choice the user makes in a dialog goes
 * back to a view-model method.
 */
package com.jaltaren.am.marketdepth

import androidx.compose.runtime.Composer
import app.amend.TradeParamFields
import app.marketdepth.CancelOrderCoroutine
import app.marketdepth.ui.OrderEntryComposables
import app.navigation.RouteBuilder
import app.trade.ui3.DatePickerHelper
import app.ui.view.CharHelper
import app.marketdepth.mapSeriesCodeToProductCode
import com.jaltaren.am.order.WorkingOrderDetailDialog
import com.jaltaren.am.trade.dialog.TradeSheetDialog
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope

/**
 * Acts as a two-argument composable body (Composer, change flags), so the activity can hand it to
 * Compose as its content.
 */
class MarketDepthContent(
    @JvmField val activity: MarketDepthActivity
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    /**
     * With p2 = 2, (2 and 11) = 2, so it skips if the composer allows it; with p2 = 3 the result
     * is 3, so the screen is recomposed.
     */
    override fun invoke(p1: Composer, p2: Int) {
        // Skip when nothing changed and the composer allows skipping
        if ((p2 and 11) != 2 || !p1.skipping) {
            // Each callback calls activity.getViewModel() when it runs rather than holding one
            // captured instance.
            OrderEntryComposables.OrderEntryScreen(
                vm = activity.getViewModel(),
                onBackClick = { activity.finish() },
                onOrderTypeClick = {
                    TradeSheetDialog.showWithIterable(
                        activity.supportFragmentManager,
                        activity.getString(TradeParamFields.td_order_type),
                        activity.getViewModel().depth.orderTypes
                    ) {
                        // The picked order type is sent to the view model; the list offered came
                        // from depth.orderTypes when the sheet opened.
                        activity.getViewModel().changeOrderType(it)
                    }
                },
                onAllowToFillClick = {
                    TradeSheetDialog.showWithItems(
                        activity.supportFragmentManager,
                        activity.getString(TradeParamFields.td_allow_to_fill),
                        activity.getViewModel().depth.tradeParams.allowToFill
                    ) {
                        // Allow-to-fill choices go through the general selectTradeParam path, not
                        // a dedicated change method.
                        activity.getViewModel().selectTradeParam(it)
                    }
                },
                onExpiryTypeClick = {
                    TradeSheetDialog.showWithList(
                        activity.supportFragmentManager,
                        activity.getString(TradeParamFields.td_validity),
                        activity.getViewModel().depth.expiryTypes // the validities are expiryTypes (expiryType is the one chosen)
                    ) {
                        // The picked validity becomes the view model's expiry type.
                        activity.getViewModel().changeExpiryType(it)
                    }
                },
                onDatePickerClick = {
                    DatePickerHelper.showDatePicker(
                        activity.supportFragmentManager,
                        activity.getViewModel().depth.expiryDates(),
                        onDateSelected = {
                            activity.getViewModel().changeExpiryDate(it)
                        }
                    )
                },
                onOrderClick = {
                    WorkingOrderDetailDialog.Launcher.show(activity.supportFragmentManager, it)
                },
                onOrderAmendClick = {
                    RouteBuilder("/AmendOrder")
                        .putExtra("_order_id", it.orderId)
                        .put("_product_code", CharHelper.mapSeriesCodeToProductCode(it.seriesCode))
                        .putExtra("_series_code", it.seriesCode)
                        .navigate(activity, -1)
                },
                onOrderCancelClick = { order ->
                    activity.lifecycleScope.launch {
                        // Cancellation runs in the activity's lifecycleScope, so it is cancelled
                        // if the activity is destroyed first.
                        CancelOrderCoroutine(activity, order).execute()
                    }
                },
                p1, 8)
        } else p1.skipToGroupEnd()
    }
}
