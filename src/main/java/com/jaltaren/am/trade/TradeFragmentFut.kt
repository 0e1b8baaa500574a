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
import delegate.TradeDelegateFut
import ui2.showOrderPanel
import trade.order.validation.DecimalScaler
import validation.validateOco
import app.ui.view.CharHelper

class TradeFragmentFut : TradeBaseFragment() {

  private val tradeViewModel: SharesDelegateAdapter by activityViewModels()

  override fun getViewModel(): SharesDelegateAdapter {
    return tradeViewModel
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View = createComposeView {
    val delegate = tradeViewModel.delegate as TradeDelegateFut
    showOrderPanel(
      delegate,
      finishAction = FinishFutAction(this),
      onSelectOrderType = ::onSelectOrderType,
      onSelectExpireType = ::onSelectExpireType,
      onSelectOpenClose = ::onSelectOpenClose,
      onSubmitOrder = ::onSubmitOrder,
    )
  }

  override fun isAlertSuppressed(): Boolean {
    val exchange = tradeViewModel.delegate.getSelectedExpiry().code
    if (DecimalScaler.isValidExpiry(exchange) && CharHelper.isNotNullOrBlank(CharHelper.trim(tradeViewModel.delegate.getQuote().value))) {
      val ready = tradeViewModel.delegate.isReady()
      val result = validateOco(
        tradeViewModel.delegate.getAccountId(),
        tradeViewModel.delegate.getLastError(),
        tradeViewModel.delegate.orderForm.quantity,
        tradeViewModel.delegate.orderForm.limitPrice,
        ready,
      )
      if (!result.valid) {
        val title = getString(TradeParamFields.td_trade_alert)
        val message = result.message
        tradeViewModel.setContract(TradeEvent.Alert(title, message))
        return true
      }
    }
    return false
  }

}
