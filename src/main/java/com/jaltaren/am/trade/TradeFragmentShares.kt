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
import app.trade.ui.OrderDialogMapper
import ui2.TradeScreenContent

class TradeFragmentShares : TradeBaseFragment() {

  private val tradeViewModel: SharesDelegateAdapter by activityViewModels()

  override fun getViewModel(): SharesDelegateAdapter {
    return tradeViewModel
  }

  override fun showValidityDialog() {
    TradeSheetDialog.showWithList(
      childFragmentManager,
      getString(TradeParamFields.td_validity),
      tradeViewModel.delegate.expiryTypes,
    ) {
      tradeViewModel.getTradeDelegateShares().setValidity(it)
    }
  }

  override fun showConfirmDialog() {
    val context = requireContext()
    val ready = tradeViewModel.delegate.isReady()
    val dialogBuilder = OrderDetailsBuilder(context, ready)
    OrderDialogMapper.bindOrderPairs(dialogBuilder, tradeViewModel.getTradeDelegateShares())
    dialogBuilder.showDialog(childFragmentManager) {
      tradeViewModel.setContract(TradeEvent.PlaceOrder)
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View = createComposeView {
    TradeScreenContent(
      params = tradeViewModel.getTradeDelegateShares(),
      finishAction = FinishSharesAction(this),
      ::onSelectOrderType,
      ::onSelectAllowFill,
      ::onSelectExpireType,
      ::onSelectExpireDate,
      ::onSelectOpenClose,
      ::onSubmitOrder,
    )
  }

  override fun isAlertSuppressed(): Boolean {
    val sessionInfo = tradeViewModel.getTradeDelegateShares().sessionInfo
    val preMarket = sessionInfo.getSession()?.isPreMarket()
    val rds = tradeViewModel.getTradeDelegateShares().rds
    tradeViewModel.getTradeDelegateShares()
    if (!UserSettings.notifyEnabled && preMarket == true && rds != null) {
      tradeViewModel.setContract(TradeEvent.Rds(rds))
      return true
    }
    return false
  }

}
