/*
 * Compose pieces for a stock trading screen: a card around a trade parameter section, a direction
 * switch, rows of price labels, a tick-size label helper and a caption row with text at both ends.
 * StockCard and StockHighLow share SpacingMedium as their horizontal inset, so their contents line
 * up. StockCard's pre-market flag is passed on to TradeParamSection and also sets the height of
 * the spacer it supplies. The caption text style comes from MaterialTheme through
 * ProvideTextStyle.
 */
package app.trade.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jaltaren.am.trade.ShowTradeSheetAction
import java.math.BigDecimal
import com.jaltaren.trading.R
import app.trade.bean.TradeSessionBean
import app.trade.ui3.PriceLabel
import app.trade.ui3.StockChange
import tradecomponents.TradeParamSection

/**
 * SpacingSmall is StockCard's default top gap and also its spacer height outside pre-market.
 */
val SpacingSmall: Dp = 10.dp

val SpacingMedium: Dp = 16.dp

val SpacingLarge: Dp = 34.dp

@Composable
internal fun StockCard(
    session: TradeSessionBean?,
    isPreMarket: Boolean,
    onShowTradeSheet: ShowTradeSheetAction,
    topSpacing: Dp = SpacingSmall,
) {
    // Nothing is drawn until a session is available
    if (session == null) return
    Spacer(Modifier.height(topSpacing))
    // The lambda argument emits a spacer 34 dp tall when isPreMarket is true and 10 dp tall
    // otherwise.
    TradeParamSection(
        session.desc,
        onShowTradeSheet,
        Modifier.fillMaxWidth().padding(horizontal = SpacingMedium),
        { Spacer(Modifier.height(if (isPreMarket) SpacingLarge else SpacingSmall)) },
        isPreMarket,
    )
}

@Composable
fun DirectionToggle(
    checked: Boolean,
    modifier: Modifier,
    onDirectionChange: (Boolean) -> Unit,
) {
    ProvideTextStyle(MaterialTheme.typography.caption) {
        Switch(checked = checked, onCheckedChange = onDirectionChange, modifier = modifier)
    }
}

@Composable
fun StockHighLow(
    high: String,
    low: String,
) {
    Row(Modifier.fillMaxWidth().padding(horizontal = SpacingMedium)) {
        PriceLabel(stringResource(R.string.td_stock_high), high)
        PriceLabel(stringResource(R.string.td_stock_low), low)
    }
}

@Composable
fun StockPriceRow(
    high: String,
    low: String,
    last: String,
    change: String,
    scale: Int,
) {
    // Each child has weight 1f with fill set to true, so each gets a quarter of the row width. In
    // StockHighLow, by contrast, the labels keep their own widths.
    Row(Modifier.fillMaxWidth().padding(horizontal = 4.dp)) {
        PriceLabel(stringResource(R.string.td_stock_high), high, Modifier.weight(1f, true))
        PriceLabel(stringResource(R.string.td_stock_low), low, Modifier.weight(1f, true))
        PriceLabel(stringResource(R.string.td_stock_last), last, Modifier.weight(1f, true))
        StockChange(change, Modifier.weight(1f, true), scale)
    }
}

@Composable
fun tickSizeLabel(
    tickSize: BigDecimal,
    severityFilter: Boolean,
): String? {
    // When severityFilter is false, the result is null. Otherwise a tick size of 0.01 yields the
    // label text followed by ": 0.01".
    return if (severityFilter) stringResource(R.string.td_tick_size) + ": " + tickSize else null
}

@Composable
fun LeftRightText(
    leftText: String,
    rightText: String,
    modifier: Modifier,
) {
    ProvideTextStyle(MaterialTheme.typography.caption.copy(fontSize = 13.sp)) {
        // SpaceBetween places leftText at the start of the row and rightText at the end.
        Row(modifier, horizontalArrangement = Arrangement.SpaceBetween) {
            Text(leftText)
            Text(rightText)
        }
    }
}
