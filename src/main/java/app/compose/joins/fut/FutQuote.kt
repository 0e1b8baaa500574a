package tradepanel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

/** The futures ticket's quote panel over the delegate's feed states (bid, ask and their sizes): [app.trade.ui3.BidAskRow]. */
@Composable
fun BidAskRow(bid: State<*>, ask: State<*>, bidSize: State<*>, askSize: State<*>, onBidClick: () -> Unit, onAskClick: () -> Unit) =
    app.trade.ui3.BidAskRow("${bid.value}", "${ask.value}", "${bidSize.value}", "${askSize.value}", onBidClick, onAskClick)
