package app.soltazo

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.dialog.AppText
import com.jaltaren.am.chart.ChartDatePickerAction
import com.jaltaren.am.chart.TradeActionHandler
import com.jaltaren.trading.R
import java.math.BigDecimal
import trade.delegate.TradeDelegateBase as TradeDelegate
import trade.delegate.TradeDelegateShares

// The in-chart trading panel's parts that `ChartScreenKt`/`OrderPanelKt` call and no file has, written from their calls.

/** The panel of a share (`ChartContent`): the order form, and the GTD day with its picker once GTD is chosen. */
@Composable
fun SharesTradePanel(
    landscape: Boolean, delegate: TradeDelegateShares, onClose: () -> Unit, datePicker: ChartDatePickerAction,
    trade: TradeActionHandler, enabled: Boolean, elevation: Float, fastQuote: Boolean,
) {
    Column(horizontalAlignment = Alignment.End) {
        if (delegate.isGtdExpiry()) DateRow(delegate.currentExpiryText(), datePicker)
        TradePanel(landscape, delegate, onClose, trade, enabled, fastQuote)
    }
}

/** The panel of the other products: the order form (side by side in landscape) and its slide-to-trade button. */
@Composable
fun TradePanel(landscape: Boolean, delegate: TradeDelegate, onClose: () -> Unit, trade: TradeActionHandler, enabled: Boolean, fastQuote: Boolean) =
    OrderChartContent(delegate, landscape, fastQuote, trade, isLoading = !enabled)

/** Buy and sell side by side; [onCheckedChange] gets whether sell was chosen. */
@Composable
fun BuySellToggle(
    onCheckedChange: (Boolean) -> Unit, itemWidth: Dp, spacing: Dp,
    buyContent: @Composable () -> Unit, sellContent: @Composable () -> Unit,
) = LatticeBackdrop(onAction = { onCheckedChange(it == 1) }, cellSize = itemWidth, extraWidth = spacing, startContent = buyContent, endContent = sellContent)

@Composable
fun BuyPriceLabel(price: String) = Column(horizontalAlignment = Alignment.CenterHorizontally) {
    AppText(stringResource(R.string.td_buy))
    AskPriceLabel(price)
}

@Composable
fun SellPriceLabel(price: String) = Column(horizontalAlignment = Alignment.CenterHorizontally) {
    AppText(stringResource(R.string.td_sell))
    BidPriceLabel(price)
}

/** A choice row: the label, the chosen item and its drop-down. */
@Composable
fun DropdownSelector(modifier: Modifier, title: String, selected: String, items: List<String>, onSelect: (Int) -> Unit, enabled: Boolean = true) =
    DropdownParamRow(modifier, title, selected, items, onSelect, enabled)

/** The quantity row: minus, the field, plus, stepping by [unit]. */
@Composable
fun QuantityInput(
    modifier: Modifier, title: String, text: String, onIncrease: () -> Unit, onDecrease: () -> Unit,
    onValueChange: (String) -> Unit, unit: BigDecimal, errorMessage: String,
) = TradeParamRow(modifier, title, text, onIncrease, onDecrease, onValueChange, step = unit, decimals = unit.scale(), errorText = errorMessage)

/** The price rows of the order type chosen. */
@Composable
fun PriceSection(delegate: TradeDelegate) = OrderPriceFields(delegate)

@Composable
fun ItemSpacer() = Spacer(Modifier.height(8.dp))

/** The form in its sheet (`OrderSheet`), [count] order types. */
@Composable
fun OrderSheetContainer(onFinish: () -> Unit, count: Int, content: @Composable () -> Unit) = Column { content() }

/** The line between the price rows. */
@Composable
fun RowDivider() = LatticePanelDivider()
