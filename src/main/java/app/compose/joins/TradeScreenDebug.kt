package app.debug

import androidx.compose.runtime.MutableState
import app.amend.AmendOrderViewModel
import java.math.BigDecimal

// The amend model's stop price under the names `StopPriceAction` uses: `lastPriceState` (AmendOrderSetup), the tick.
val AmendOrderViewModel.stopPrice: MutableState<String> get() = lastPriceState
fun AmendOrderViewModel.stopPriceInput(): String = lastPrice
fun AmendOrderViewModel.priceStep(): BigDecimal = specBean.tickSize
