/*
 * Turns a tapped position index into a contract action dialog. The order at that index is looked
 * up under the view model's lock. Unless the instrument and series check rules it out, the dialog
 * opens with five action callbacks, each bound to the fragment and the found item.
 */
package com.jaltaren.am.summary

import android.text.TextUtils
import app.alert.ui.ActionDispatchFunction
import app.lookup.LookupHelper
import app.order.ui.SummaryAction
import app.state.PmpStateUtil
import app.summary.ui.DispatchLambda
import app.trade.TradeFunction
import app.quote.QuoteFunction
import app.ui.view.CharHelper
import com.jaltaren.am.watchlist.dialog.ContractActionDialog

/**
 * @param index индекс позиции в списке
 * Показываем диалог действий по контракту для выбранной позиции.
 */
class ShowContractDialogHandler(private val fragment: SummaryFragment) : (Int) -> Unit {

    override fun invoke(index: Int) {

        // Получаем все позиции
        val model = fragment.viewModel
        // The lookup runs while holding model.lock so orderList is read under the same lock as
        // other users of it; the returned item is used after the lock is released.
        var item = synchronized(model.lock) {
            // Ищем позицию по индексу
            LookupHelper.find(index, model.orderList)
        }

        // A null result from the lookup means no dialog and no other effect.
        if (item != null) {

            val series = item.seriesCode

            // Диалог не показывается, если код инструмента начинается с 'L', а серия состоит только из цифр
            if (CharHelper.firstChar(item.instrumentCode) != 'L' || !TextUtils.isDigitsOnly(PmpStateUtil.replaceAll(series, ".", "-"))) {

                // Showing through the child fragment manager hosts the dialog inside this
                // fragment.
                val manager = fragment.childFragmentManager
                val productDesc = item.productDesc
                // Only the first character of instrumentCode goes in here, while the full code is
                // passed separately.
                val instrument = CharHelper.firstChar(item.instrumentCode)
                val code = item.instrumentCode
                val topic = item.topicBean
                // A null topicBean disables the trade action just as a disabled one does.
                val enableTradeAction = topic != null && topic.isEnabled()
                val showTradeView = ActionDispatchFunction(2, fragment, item)
                val tradeAction = TradeFunction(7, fragment, item)
                val quoteAction = QuoteFunction(4, fragment, item)
                val amendAction = SummaryAction(1, fragment, item)
                val segregateAction = DispatchLambda(0, fragment, item)

                // Показываем диалог (сложный контрактный UI)
                ContractActionDialog.show(
                    manager,
                    productDesc,
                    instrument,
                    code,
                    enableTradeAction,
                    showTradeView,
                    tradeAction,
                    quoteAction,
                    amendAction,
                    segregateAction,
                    null,
                    null,
                    false
                )
            }
        }

    }

}
