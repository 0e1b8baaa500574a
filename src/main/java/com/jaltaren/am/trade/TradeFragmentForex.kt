/*
 * Forex trade fragment that shares the activity-scoped view model. It renders showTradeScreen with
 * that model's delegate, a finish action and four callbacks, each bound to this fragment.
 */
package com.jaltaren.am.trade

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.base.createComposeView
import androidx.compose.runtime.currentComposer
import trade.delegate.TradeSummaryDelegate
import app.amend.SharesDelegateAdapter
import app.trade.ui2.showTradeScreen

class TradeFragmentForex : TradeBaseFragment() {

    /**
     * activityViewModels returns the instance scoped to the host activity, so other fragments of
     * that activity see the same state.
     */
    override val viewModel: SharesDelegateAdapter by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = createComposeView {
        // The cast throws ClassCastException unless the shared model holds a TradeSummaryDelegate.
        showTradeScreen(
            viewModel.delegate as TradeSummaryDelegate,
            FinishForexAction(this),
            ForexCallbackOne(this),
            ForexCallbackTwo(this),
            ForexCallbackThree(this),
            ForexCallbackFour(this),
            currentComposer, 0,
        )
    }
}
