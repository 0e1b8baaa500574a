package app.soltazo

import Oooo.OooOOOO_2.OooOOOO
import app.base.BaseViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import o000oOoO.o0000o_2
import trade.delegate.TradeDelegateBase as TradeDelegate
import trade.delegate.TradeDelegateShares

class SoltaZoViewModel : BaseViewModel() {
	val stateLazy = OooOOOO(TradeDelegateShares(), o0000o_2.OooO00o)

	val state: TradeDelegate get() = stateLazy.value as TradeDelegate
	val events = Channel<ITradeEvent>()

	// the delegate's events go to the panel's channel, which the chart activity handles; the feed's prices to its form
	init {
		viewModelScope.launch { SwitchContractRoutine(this@SoltaZoViewModel)() }
		viewModelScope.launch { SwitchContractCoroutine() }
	}

}
