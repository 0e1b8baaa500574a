package app.trade.ui3

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.trade.ui2.CardPadding

/** The GTD date row (`AnimatedPanel`, `GtdExpiryRow`): the date shown, a tap opens the date picker. */
@Composable
fun showDateRow(dateValue: State<String>, openDateAction: () -> Unit) {
    TradeParamSelector(dateValue.value, openDateAction, Modifier.fillMaxWidth().padding(horizontal = CardPadding), {})
}
