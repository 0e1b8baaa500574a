package com.jaltaren.am.trade

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.base.createComposeView
import tradedelegate.TradeDelegateCfd
import app.amend.SharesDelegateAdapter
import app.trade.ui2.TradeScreen

class TradeFragmentCfd : TradeBaseFragment() {

    override val viewModel: SharesDelegateAdapter by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = createComposeView {
        val cfdDelegate = viewModel.delegate as TradeDelegateCfd
        TradeScreen(
            delegate = cfdDelegate,
            onClose = TradeFragmentCfdAction(this),
            onOrderTypeClick = ::onSelectOrderType,
            onExpireTypeClick = ::onSelectExpireType,
            onOpenCloseClick = ::onSelectOpenClose,
            onSubmit = ::onSubmitOrder
        )
    }
}
