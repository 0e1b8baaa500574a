package com.jaltaren.am.trade

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.base.createComposeView
import trade.delegate.SimpleTradeDelegate
import app.amend.SharesDelegateAdapter
// pending: trade-screens: import app.trade.ui2.TradeScreen

class TradeFragmentCfd : TradeBaseFragment() {

    override val viewModel: SharesDelegateAdapter by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = createComposeView {
        // pending: trade-screens: TradeScreen(
            // pending: trade-screens: viewModel.delegate as SimpleTradeDelegate,
            // pending: trade-screens: FinishCfdAction(this),
            // pending: trade-screens: CfdCallbackOne(this),
            // pending: trade-screens: CfdCallbackThree(this),
            // pending: trade-screens: CfdCallbackTwo(this),
            // pending: trade-screens: CfdCallbackFour(this),
            // pending: trade-screens: currentComposer, 0,
        // pending: trade-screens: )
    }
}
