package app.trade.ui

import androidx.compose.runtime.Composable
import trade.delegate.TradeDelegateShares

/** The shares ticket's validity row value (`TradeScreenBody`'s trailing slot): the validity chosen, as the ticket's text. */
@Composable
fun TradeRowContent(viewModel: TradeDelegateShares) = app.trade.ui2.TradeText(viewModel.getDisplayText(), false)
