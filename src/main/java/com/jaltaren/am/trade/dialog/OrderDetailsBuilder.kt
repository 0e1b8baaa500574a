/*
 * Collects the label and value rows that describe a trade order and then opens OrderPreviewDialog
 * with them. Each add method resolves its label from a string resource through getLabel and
 * appends one row, so the order of calls sets the order of rows on screen. addOrderRows uses an
 * order-type code to decide which price rows to add. showDialog hands the finished list to
 * OrderPreviewDialog.show along with the buy or sell side.
 */
package com.jaltaren.am.trade.dialog

import android.content.Context
import androidx.fragment.app.FragmentManager
import app.global.AppContext as AppContextHolder
import app.util.NumberFormatUtils
import app.util.formatTruncated
import app.amend.TradeParamFields
import app.trade.ui.OrderPair
import java.lang.ref.WeakReference

class OrderDetailsBuilder(
    context: Context,
    val isBuy: Boolean,
) {
    /**
     * Held weakly so that a builder kept alive does not stop the context from being collected.
     * getLabel copes with the reference coming back empty.
     */
    val contextRef = WeakReference(context)
    /**
     * Rows are kept in insertion order, and the dialog shows them in that order.
     */
    val rows = ArrayList<OrderPair>()

    // Falls back to the application context once the original context has been collected.
    fun getLabel(res: Int): String {
        val ctx = contextRef.get()
        return if (ctx != null) ctx.getString(res) else AppContextHolder.appContext().getString(res)
    }

    fun addSymbol(value: String) {
        rows.add(OrderPair(getLabel(TradeParamFields.td_symbol), value))
    }

    fun addAccount(value: String?) {
        // A null account adds no row at all, whereas the order rows below show a null value as an
        // empty string.
        if (value != null) rows.add(OrderPair(getLabel(TradeParamFields.td_account), value))
    }

    fun addOrderType(value: String) {
        rows.add(OrderPair(getLabel(TradeParamFields.td_order_type), value))
    }

    fun addValidity(value: String) {
        rows.add(OrderPair(getLabel(TradeParamFields.td_validity), value))
    }

    fun addQuantity(value: String) {
        // The raw string is parsed as a decimal and re-rendered through formatTruncated with 2 as
        // its precision argument, so the row shows the formatted number and not the input text.
        val formatted = NumberFormatUtils.parseDecimal(value).formatTruncated(true, 2)
        rows.add(OrderPair(getLabel(TradeParamFields.td_quantity), formatted))
    }

    fun addLimitPrice(value: String) {
        rows.add(OrderPair(getLabel(TradeParamFields.td_limit_price), value))
    }

    fun addOrder1Row(value: String?) {
        // The label joins two resources with " - ", giving "<order 1 label> - <limit price
        // label>".
        rows.add(OrderPair("${getLabel(TradeParamFields.td_order_1)} - ${getLabel(TradeParamFields.td_limit_price)}", value.orEmpty()))
    }

    fun addOrder2Row(value: String?) {
        rows.add(OrderPair("${getLabel(TradeParamFields.td_order_2)} - ${getLabel(TradeParamFields.td_stop_price)}", value.orEmpty()))
    }

    fun addStopPrice(value: String) {
        rows.add(OrderPair(getLabel(TradeParamFields.td_stop_price), value))
    }

    fun addOrderRows(orderType: String, limitPrice: String, stopPrice: String, stopLimitPrice: String) {
        // The code picks the price rows. For example, "SL" adds a limit row and then a stop row,
        // while "M" or any code not listed adds nothing.
        when (orderType) {
            "M" -> {}
            "L", "K" -> addLimitPrice(limitPrice)
            "S", "S!" -> addStopPrice(stopPrice)
            "SL", "SL!" -> {
                addLimitPrice(limitPrice)
                addStopPrice(stopPrice)
            }
            "OCO" -> {
                addOrder1Row(limitPrice)
                addOrder2Row(stopPrice)
            }
            "OCOSL" -> {
                addOrder1Row(limitPrice)
                addOrder2Row(stopPrice)
                // OCOSL adds the same two rows as OCO, then a third row labelled with order 2 and
                // the stop limit price.
                rows.add(
                    OrderPair(
                        "${getLabel(TradeParamFields.td_order_2)} - ${getLabel(TradeParamFields.td_stop_limit_price)}",
                        stopLimitPrice,
                    )
                )
            }
        }
    }

    fun showDialog(fm: FragmentManager, onDismissCallback: (() -> Unit)?) {
        // The dialog receives the rows gathered so far. show copies them into its arguments, so
        // later add calls do not reach an open dialog.
        OrderPreviewDialog.show(fm, isBuy, rows, onDismissCallback)
    }
}
