/*
 * Hosts the shares trade screen in Compose and connects its dialogs to the activity-scoped
 * SharesDelegateAdapter. TradeScreenContent gets the shares delegate, some action objects and
 * method references back into this fragment. The validity sheet passes the chosen expiry type to
 * onSelectExpiryType. The order-details dialog sends PlaceOrder only from the callback given to
 * showDialog. isAlertSuppressed sends an RDS event instead when a pre-market item is selected.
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
import com.jaltaren.am.trade.dialog.OrderDetailsBuilder
import com.jaltaren.am.trade.dialog.TradeSheetDialog
import app.countryinfo.UserSettings
import app.trade.ui.bindOrderPairs
import app.trade.ui2.TradeScreenContent

class TradeFragmentShares : TradeBaseFragment() {

  @get:JvmName("activityTradeViewModel") private val tradeViewModel: SharesDelegateAdapter by activityViewModels()

  override val viewModel: SharesDelegateAdapter get() = tradeViewModel
  val viewModel3: SharesDelegateAdapter get() = tradeViewModel

  override fun showValidityDialog() {
    TradeSheetDialog.showWithList(
      childFragmentManager,
      getString(TradeParamFields.td_validity),
      tradeViewModel.delegate.expiryTypes,
    ) {
      tradeViewModel.getTradeDelegateShares().onSelectExpiryType(it)
    }
  }

  override fun onPlaceOrderEvent() {
    val context = requireContext()
    val ready = tradeViewModel.delegate.ready
    val dialogBuilder = OrderDetailsBuilder(context, ready)
    // bindOrderPairs fills the builder from the shares delegate, so it has to run before
    // showDialog.
    bindOrderPairs(dialogBuilder, tradeViewModel.getTradeDelegateShares())
    dialogBuilder.showDialog(childFragmentManager) {
      tradeViewModel.sendEvent(TradeEvent.PlaceOrder)
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View = createComposeView {
    TradeScreenContent(
      tradeViewModel.getTradeDelegateShares(),
      FinishSharesAction(this),
      SharesCallbackOne(this),
      ShowTradeSheetAction(this),
      SharesCallbackTwo(this),
      ChildFragmentRef(0, this, TradeFragmentShares::class.java, "showDatePicker", "showDatePicker()V", 0),
      ReloadSharesRef(0, this, TradeFragmentShares::class.java, "showOrderTypeDialog", "showOrderTypeDialog()V", 0),
      RefreshSharesRef(0, this, TradeFragmentShares::class.java, "submitOrder", "submitOrder()V", 0),
    )
  }

  override fun isAlertSuppressed(): Boolean {
    val sessionInfo = tradeViewModel.getTradeDelegateShares().orderList
    val preMarket = sessionInfo.selectedItem?.isPreMarket()
    val rds = tradeViewModel.getTradeDelegateShares().terms
    tradeViewModel.getTradeDelegateShares()
    // All three conditions must hold: notifications are off, the selected item is pre-market, and
    // terms exist. With no selected item, preMarket is null, so the == true check fails and the
    // method returns false.
    if (!UserSettings.notifyEnabled && preMarket == true && rds != null) {
      tradeViewModel.sendEvent(TradeEvent.RDS(rds))
      return true
    }
    return false
  }

}
