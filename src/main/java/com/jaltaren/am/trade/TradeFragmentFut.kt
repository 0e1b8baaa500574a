package com.jaltaren.am.trade

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.amend.SharesDelegateAdapter
import app.amend.TradeParamFields
import androidx.fragment.app.activityViewModels
import app.base.createComposeView
import app.trade.bean.TradeEvent
import trade.delegate.DetailedTradeDelegate
import app.trade.ui2.showOrderPanel
import androidx.compose.runtime.currentComposer
import trade.order.validation.DecimalScaler
// pending: trade-screens: import validation.validateOco
import app.ui.view.CharHelper

class TradeFragmentFut : TradeBaseFragment() {

  @get:JvmName("activityTradeViewModel") private val tradeViewModel: SharesDelegateAdapter by activityViewModels()

  override val viewModel: SharesDelegateAdapter get() = tradeViewModel
  val viewModel2: SharesDelegateAdapter get() = tradeViewModel

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View = createComposeView {
    showOrderPanel(
      tradeViewModel.delegate as DetailedTradeDelegate,
      FutCallbackOne(this),
      FutCallbackFour(this),
      FutCallbackTwo(this),
      FutCallbackThree(this),
      FinishFutAction(this),
      currentComposer, 0,
    )
  }

  override fun isAlertSuppressed(): Boolean {
    // pending: trade-screens: val exchange = tradeViewModel.delegate.getSelectedExpiry().code
    // pending: trade-screens: if (DecimalScaler.isValidExpiry(exchange) && CharHelper.isNotNullOrBlank(CharHelper.trim(tradeViewModel.delegate.getQuote().value))) {
      // pending: trade-screens: val ready = tradeViewModel.delegate.isReady()
      // pending: trade-screens: val result = validateOco(
        // pending: trade-screens: tradeViewModel.delegate.getAccountId(),
        // pending: trade-screens: tradeViewModel.delegate.getLastError(),
        // pending: trade-screens: tradeViewModel.delegate.orderForm.quantity,
        // pending: trade-screens: tradeViewModel.delegate.orderForm.limitPrice,
        // pending: trade-screens: ready,
      // pending: trade-screens: )
      // pending: trade-screens: if (!result.valid) {
        // pending: trade-screens: val title = getString(TradeParamFields.td_trade_alert)
        // pending: trade-screens: val message = result.message
        // pending: trade-screens: tradeViewModel.setContract(TradeEvent.Alert(title, message))
        // pending: trade-screens: return true
      // pending: trade-screens: }
    // pending: trade-screens: }
    return false
  }

}
