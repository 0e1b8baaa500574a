package tradeui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.trade.ui.OrderPair
import app.trade.ui.OrderPairsContent
import androidx.compose.ui.platform.LocalContext
import androidx.window.layout.WindowMetricsCalculator
import com.jaltaren.trading.R

/**
 * The order preview (written from `OrderPreviewDialog`'s call; the lowered form is `app.trade.ui.TradeSideDialog`):
 * Buy or Sell as its title, the first commit's rows of the order's labels and values (`OrderPairsContent`), Cancel ([onClose]) and Confirm ([onClick]).
 */
@Composable
fun TradeSideDialog(isBuy: Boolean, items: List<OrderPair>, onClose: () -> Unit, onClick: () -> Unit) = Column(Modifier.padding(12.dp)) {
    Text(stringResource(if (isBuy) R.string.td_buy else R.string.td_sell), fontSize = 15.sp, fontWeight = FontWeight.Bold)
    HorizontalDivider(Modifier.padding(vertical = 8.dp))
    OrderPairsContent(WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(LocalContext.current).bounds, items)()
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
        TextButton(onClose) { Text(stringResource(R.string.td_cancel)) }
        TextButton(onClick) { Text(stringResource(R.string.td_confirm)) }
    }
}
