/*
 * CFD trade fragment that shares the activity-scoped view model. It renders the Compose
 * TradeScreen with that model's delegate, a finish action and four callbacks, each bound to this
 * fragment.
 */
package com.jaltaren.am.trade

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.base.createComposeView
import trade.delegate.SimpleTradeDelegate
import app.amend.SharesDelegateAdapter
import app.trade.ui2.TradeScreen
import androidx.compose.runtime.currentComposer

class TradeFragmentCfd : TradeBaseFragment() {

    override val viewModel: SharesDelegateAdapter by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = createComposeView {
        // The cast throws ClassCastException unless the shared model holds a SimpleTradeDelegate.
        TradeScreen(
            viewModel.delegate as SimpleTradeDelegate,
            FinishCfdAction(this),
            CfdCallbackOne(this),
            CfdCallbackThree(this),
            CfdCallbackTwo(this),
            CfdCallbackFour(this),
            currentComposer, 0,
        )
    }
}
