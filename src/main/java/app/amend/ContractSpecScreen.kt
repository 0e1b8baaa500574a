/*
 * A Compose dialog body that shows an order state's title, its label/value rows and a centered OK
 * button, plus a predicate that decides whether an order state matches a contract spec and the
 * last order type. The screen only reads `state` and calls `dialog` on click. `matchesOrder` runs
 * its checks in order and returns false at the first one that fails.
 */
package app.amend

import app.push.OrderStateBean as OrderState
import app.ui.dialog.ClickableButton
import app.ui.view.isFuture
import app.ui.view.toTypeCode
import app.trade.bean.ContractSpecBean
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.logging2.Logger2

/**
 * Lays out top to bottom: the centered bold title, a divider, one row for each entry of
 * `state.rows`, then the button, whose click invokes `dialog`.
 */
@Composable
fun ContractSpecScreen(state: OrderState, dialog: () -> Unit) = Column {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp)
            .padding(top = 16.dp, bottom = 14.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(text = state.title, fontSize = 15.sp, fontWeight = FontWeight.Bold)
    }
    HorizontalDivider()
    Spacer(modifier = Modifier.height(6.dp))
    // The 13sp body style reaches only the label/value texts inside this block, so the title and
    // the button keep their own text styles.
    ProvideTextStyle(MaterialTheme.typography.bodyMedium.copy(fontSize = 13.sp)) {
        // one row per label/value pair of the order
        state.rows.forEach { (label, value) ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = 28.dp)
                    .padding(horizontal = 12.dp),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The 16dp end padding here and the 16dp start padding on the value keep the label
                // and the value at least 32dp apart.
                Text(text = label, modifier = Modifier.padding(end = 16.dp))
                Text(
                    text = value,
                    modifier = Modifier.padding(start = 16.dp),
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.End,
                )
            }
        }
    }
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
    ) {
        // `fillMaxWidth(0.5F)` makes the button half the Row's width, and the Row's centered
        // arrangement places it in the middle.
        ClickableButton(
            dialog,
            modifier = Modifier
                .fillMaxWidth(0.5F)
                .padding(top = 16.dp, bottom = 14.dp),
        ) {
            Text(text = stringResource(android.R.string.ok))
        }
    }
}

/**
 * Returns true only when the order state passes every check below, in order.
 */
fun OrderState.matchesOrder(spec: ContractSpecBean, lastOrderType: String): Boolean {
    val instrumentName = spec.instrumentName
    val tradeCode = spec.tradeCode
    Logger2.d("instrumentName=$instrumentName, tradeCode=$tradeCode")
    // An empty `lastOrderType` rejects the match before the symbol is compared.
    if (lastOrderType.isEmpty()) {
        return false
    }

    // A future type code compares `symbol` with `instrumentName`; any other type compares it with
    // `tradeCode`. For example, a future spec with instrumentName "X" matches only when symbol is
    // "X".
    val isFutureType = spec.tradingAccess
        .toTypeCode()
        .isFuture()

    if (symbol != if (isFutureType) instrumentName else tradeCode) {
        return false
    }

    // The "Working" prefix is matched ignoring case, while the second prefix is matched exactly.
    val isValidOrderStatus = title.startsWith("Working", true) || title.startsWith("等待")

    // A working order whose type is "Market", in any case, is never a match.
    if (isValidOrderStatus && "Market".equals(orderType, true)) {
        return false
    }

    // When the last order type starts with "OCO", the state's `orderType` must also start with it.
    // A non-OCO last type puts no limit on the state's type.
    if (lastOrderType.startsWith("OCO", true) && !orderType.startsWith("OCO", true)) {
        return false
    }

    return true
}
