package app.soltazo

import Oooo.OooOOOO_2.OooOOOO
import app.base.BaseViewModel
import kotlinx.coroutines.channels.Channel
import o000oOoO.o0000o_2
import trade.delegate.TradeDelegate
import trade.delegate.TradeDelegateShares

class SoltaZoViewModel : BaseViewModel() {
	val stateLazy = OooOOOO(TradeDelegateShares(), o0000o_2.OooO00o)

	val state: TradeDelegate get() = stateLazy.value as TradeDelegate
	val events = Channel<ITradeEvent>()

}
