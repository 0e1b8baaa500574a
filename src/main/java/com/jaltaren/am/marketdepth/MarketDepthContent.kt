package com.jaltaren.am.marketdepth

import androidx.compose.runtime.Composer
import app.amend.TradeParamFields
import app.marketdepth.CancelOrderCoroutine
import app.marketdepth.ui.OrderEntryComposables
import app.navigation.RouteBuilder
// pending: trade: import app.trade.ui3.DatePickerHelper
import app.ui.view.CharHelper
import app.marketdepth.mapSeriesCodeToProductCode
import com.jaltaren.am.order.WorkingOrderDetailDialog
// pending: trade: import com.jaltaren.am.trade.dialog.TradeSheetDialog
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope

class MarketDepthContent(
    @JvmField val activity: MarketDepthActivity
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // Skip when nothing changed and the composer allows skipping
        if ((p2 and 11) != 2 || !p1.skipping) {
            OrderEntryComposables.OrderEntryScreen(
                vm = activity.getViewModel(),
                onBackClick = { activity.finish() },
                onOrderTypeClick = {
                    // pending: trade: TradeSheetDialog.showWithIterable(
                        // pending: trade: activity.supportFragmentManager,
                        // pending: trade: activity.getString(TradeParamFields.td_order_type),
                        // pending: trade: activity.getViewModel().depth.orderTypes
                    // pending: trade: ) {
                        // pending: trade: activity.getViewModel().changeOrderType(it)
                    // pending: trade: }
                },
                onAllowToFillClick = {
                    // pending: trade: TradeSheetDialog.showWithItems(
                        // pending: trade: activity.supportFragmentManager,
                        // pending: trade: activity.getString(TradeParamFields.td_allow_to_fill),
                        // pending: trade: activity.getViewModel().depth.tradeParams.allowToFill
                    // pending: trade: ) {
                        // pending: trade: activity.getViewModel().selectTradeParam(it)
                    // pending: trade: }
                },
                onExpiryTypeClick = {
                    // pending: trade: TradeSheetDialog.showWithList(
                        // pending: trade: activity.supportFragmentManager,
                        // pending: trade: activity.getString(TradeParamFields.td_validity),
                        // pending: trade: activity.getViewModel().depth.expiryType
                    // pending: trade: ) {
                        // pending: trade: activity.getViewModel().changeExpiryType(it)
                    // pending: trade: }
                },
                onDatePickerClick = {
                    // pending: trade: DatePickerHelper.showDatePicker(
                        // pending: trade: activity.supportFragmentManager,
                        // pending: trade: activity.getViewModel().depth.expiryDates(),
                        // pending: trade: onNewDateSubmitted = {
                            // pending: trade: activity.getViewModel().changeExpiryDate(it)
                        // pending: trade: }
                    // pending: trade: )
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
                        CancelOrderCoroutine(activity, order).execute()
                    }
                },
                p1, 8)
        } else p1.skipToGroupEnd()
    }
}
