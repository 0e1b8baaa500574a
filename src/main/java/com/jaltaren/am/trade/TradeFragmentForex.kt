package com.jaltaren.am.trade

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.base.createComposeView
import tradedelegate.TradeDelegateFx
import app.amend.SharesDelegateAdapter
import tradescreen.showTradeScreen

class TradeFragmentForex : TradeBaseFragment() {

    override val viewModel: SharesDelegateAdapter by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = createComposeView {
        val forexDelegate = viewModel.delegate as TradeDelegateFx
        showTradeScreen(
            delegate = forexDelegate,
            onClose = TradeFragmentForexAction(this),
            onOrderTypeClick = ::onSelectOrderType,
            onExpireTypeClick = ::onSelectExpireType,
            onOpenCloseClick = ::onSelectOpenClose,
            onSubmit = ::onSubmitOrder
        )
    }
}
