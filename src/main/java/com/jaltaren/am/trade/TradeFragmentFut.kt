/*
 * Shows the futures order panel in Compose and can raise a validation alert before other alert
 * handling. The fragment uses the activity-scoped SharesDelegateAdapter and passes its delegate,
 * plus five callbacks built around itself, to showOrderPanel. isAlertSuppressed checks the
 * selected expiry, the quote and the form fields, and sends an Alert event when validateOco
 * rejects them.
 */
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
import validation.validateOco
import app.ui.view.CharHelper

class TradeFragmentFut : TradeBaseFragment() {

  /**
   * Scoped to the host activity, so every fragment in that activity that uses activityViewModels
   * gets this same instance.
   */
  @get:JvmName("activityTradeViewModel") private val tradeViewModel: SharesDelegateAdapter by activityViewModels()

  override val viewModel: SharesDelegateAdapter get() = tradeViewModel
  val viewModel2: SharesDelegateAdapter get() = tradeViewModel

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View = createComposeView {
    // The delegate must be a DetailedTradeDelegate, because any other type makes this cast throw
    // ClassCastException.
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
    val exchange = tradeViewModel.delegate.getSelectedExpiry().orderType
    // Validation runs only when the expiry's order type passes isValidExpiry and the trimmed quote
    // is not blank. Otherwise the method skips straight to returning false.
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
        // The alert title comes from a string resource, and the message comes from the failed
        // validation result.
        tradeViewModel.sendEvent(TradeEvent.Alert(title, message))
        return true
      }
    }
    return false
  }

}
