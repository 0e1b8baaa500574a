package com.jaltaren.am.trade

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.base.createComposeView
import trade.delegate.TradeSummaryDelegate
import app.amend.SharesDelegateAdapter
// pending: trade-screens: import app.trade.ui2.showTradeScreen

class TradeFragmentForex : TradeBaseFragment() {

    override val viewModel: SharesDelegateAdapter by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = createComposeView {
        // pending: trade-screens: showTradeScreen(
            // pending: trade-screens: viewModel.delegate as TradeSummaryDelegate,
            // pending: trade-screens: FinishForexAction(this),
            // pending: trade-screens: ForexCallbackOne(this),
            // pending: trade-screens: ForexCallbackTwo(this),
            // pending: trade-screens: ForexCallbackThree(this),
            // pending: trade-screens: ForexCallbackFour(this),
            // pending: trade-screens: currentComposer, 0,
        // pending: trade-screens: )
    }
}
