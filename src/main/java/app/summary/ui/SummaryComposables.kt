/*
 * Draws the account summary screen: an account card of amounts in a chosen currency above a list
 * of open positions, wrapped in pull to refresh. AccountSummary hands all its arguments to
 * compareBigValue, with the swap formatter and click handler in swapped order.
 * AccountSummaryContent and PositionListContent each take one of two paths. When their handlers
 * are all given, a prebuilt card lambda draws the section in the caller's composer. Otherwise they
 * build it from CurrencySelector, LabelValueRow and PositionRow. In every layout here, amounts are
 * coloured through signColor.
 */
package app.summary.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.block.SurfaceColorKey
import app.state.ActionVector
import app.ui.refresh.NovaPullToRefreshBox
import app.util.NumberFormatUtils
import com.jaltaren.am.summary.CurrencyChangeHandler
import com.jaltaren.am.summary.FinishActivityAction
import com.jaltaren.am.summary.RefreshSummaryAction
import com.jaltaren.am.summary.ShowContractDialogHandler
import com.jaltaren.am.summary.ValueFormatter
import com.jaltaren.trading.R
import java.math.BigDecimal
import summary.bean.ExchangeRateBean

/**
 * The summary screen as `SummaryFragment` opens it: the account card (balance, P&L, equity, margin in
 * [currency], which [onConvertCurrency] changes) and the open positions, refreshed by pulling.
 */
@Composable
fun AccountSummary(
    loading: Boolean,
    onRefresh: RefreshSummaryAction,
    showHeader: Boolean,
    onFinish: FinishActivityAction,
    currency: String,
    minLimit: List<*>,
    onConvertCurrency: CurrencyChangeHandler,
    orderNo: String,
    amendPrice: BigDecimal,
    amendQty: BigDecimal,
    orderStatus: String,
    fee: BigDecimal,
    type: String,
    total: BigDecimal,
    remaining: BigDecimal,
    filled: BigDecimal,
    positionItems: ActionVector,
    getSwapValue: ValueFormatter,
    onPositionItemClick: ShowContractDialogHandler,
) = compareBigValue(
    loading, onRefresh, showHeader, onFinish, currency, minLimit, onConvertCurrency, orderNo, amendPrice, amendQty,
    orderStatus, fee, type, total, remaining, filled, positionItems, onPositionItemClick, getSwapValue,
)

/** Pull to refresh around the summary's content. */
@Composable
fun SummaryRefreshLayout(
    isRefreshing: Boolean,
    refreshAction: RefreshSummaryAction?,
    modifier: Modifier,
    content: @Composable () -> Unit,
) = NovaPullToRefreshBox(isRefreshing, { refreshAction?.invoke() }, modifier) { content() }

/**
 * A null backAction still draws the button, but tapping it does nothing.
 */
@Composable
fun BackNavigationIcon(backAction: FinishActivityAction?) {
    IconButton(onClick = { backAction?.invoke() }) {
        // The AutoMirrored arrow flips in right-to-left layouts.
        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
    }
}

@Composable
fun EmptyPositionList() {
    // Centred placeholder with 40 dp above and below, in onSurface at half opacity.
    Text(
        stringResource(R.string.no_data),
        Modifier.fillMaxWidth().padding(vertical = 40.dp),
        textAlign = TextAlign.Center,
        color = SurfaceColorKey.current.onSurface.copy(alpha = 0.5f),
    )
}

/** The account card: the currency it is shown in, then each amount on its row. */
@Composable
fun ColumnScope.AccountSummaryContent(
    currencyCode: String,
    exchangeRateList: List<*>,
    currencyHandler: CurrencyChangeHandler?,
    accountBalance: String,
    accountPL: BigDecimal,
    accountUPL: BigDecimal,
    netSalesProceed: String,
    accountEquity: BigDecimal,
    initialMargin: String,
    availableMargin: BigDecimal,
    totalShareValue: BigDecimal,
    totalNonLevUPL: BigDecimal,
) {
    // With a handler, AccountSummaryCardLambda draws the whole card in this ColumnScope, using the
    // current composer and changed flags 0. Without the return, the row layout below would be
    // drawn as well.
    if (currencyHandler != null) { // the card as the app's lowered code lays it out
        // filterIsInstance keeps only the ExchangeRateBean entries of the untyped list, so entries
        // of other types are dropped rather than failing.
        AccountSummaryCardLambda(
            currencyCode, exchangeRateList.filterIsInstance<ExchangeRateBean>(), currencyHandler, accountBalance, accountPL, accountUPL,
            netSalesProceed, accountEquity, initialMargin, availableMargin, totalShareValue, totalNonLevUPL,
        ).invoke(this, currentComposer, 0)
        return
    }
    // Every BigDecimal row goes through this, so each shows exactly two decimals.
    fun amount(value: BigDecimal) = NumberFormatUtils.formatFixed(value, 2, false)
    // Built once and shared by both P&L rows, e.g. "(" + label + ")".
    val leveraged = "(" + stringResource(R.string.leveraged) + ")"
    // Reached only when currencyHandler is null, so picking a menu item just closes the menu.
    CurrencySelector(currencyCode, exchangeRateList.filterIsInstance<ExchangeRateBean>(), currencyHandler)
    HorizontalDivider(Modifier.padding(bottom = 4.dp))
    LabelValueRow(stringResource(R.string.account_balance), accountBalance)
    // signum gives -1, 0 or 1 for signColor. For example, accountPL -3.20 gives -1 and the
    // negative colour, and 0.00 gives the default colour.
    LabelValueRow(stringResource(R.string.realised_pl), amount(accountPL), leveraged, accountPL.signum())
    LabelValueRow(stringResource(R.string.unrealised_pl), amount(accountUPL), leveraged, accountUPL.signum())
    // Balance, net proceeds and initial margin come in as preformatted strings and are never
    // sign-coloured.
    LabelValueRow(stringResource(R.string.net_stocks_proceed), netSalesProceed)
    LabelValueRow(stringResource(R.string.account_equity), amount(accountEquity))
    LabelValueRow(stringResource(R.string.initial_margin), initialMargin)
    LabelValueRow(stringResource(R.string.available_margin), amount(availableMargin))
    LabelValueRow(stringResource(R.string.total_stocks_value), amount(totalShareValue))
    // This reuses the unrealised P&L label, so only its non-leveraged note tells it apart from the
    // row above.
    LabelValueRow(
        stringResource(R.string.unrealised_pl), amount(totalNonLevUPL),
        "(" + stringResource(R.string.non_leveraged) + ")", totalNonLevUPL.signum(),
    )
}

/** The currency the amounts are in; tapping it lists the server's currencies (rates to USD). */
@Composable
fun CurrencySelector(title: String, rates: List<ExchangeRateBean>, handler: CurrencyChangeHandler?, modifier: Modifier = Modifier) {
    // Kept with remember, so the menu stays open across recompositions but closes if the selector
    // leaves composition.
    var open by remember { mutableStateOf(false) }
    Box(modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 8.dp)) {
        // Only the title text is clickable, not the whole padded box.
        Text(title, Modifier.clickable { open = true }, fontSize = 15.sp, fontWeight = FontWeight.Bold)
        // Dismissing, for example by tapping outside, sets open back to false.
        DropdownMenu(open, { open = false }) {
            // Only rates settled in "USD" become items, one per rate, labelled by base currency.
            // With no USD-settled rates the menu opens empty.
            rates.filter { it.settleCurrencyCode == "USD" }.forEach { rate ->
                DropdownMenuItem(
                    text = {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Text(rate.baseCurrencyCode, fontSize = 13.sp)
                            // The check marks the current currency, e.g. title "HKD" ticks the HKD
                            // item. The match is exact and case-sensitive.
                            if (title == rate.baseCurrencyCode) Icon(Icons.Filled.Check, null, Modifier.padding(start = 10.dp))
                        }
                    },
                    onClick = { open = false; handler?.invoke(rate) },
                )
            }
        }
    }
}

/** A label, its note (e.g. "(Leveraged)") and its value, coloured by [sign] where given. */
@Composable
fun LabelValueRow(label: String, value: String, note: String? = null, sign: Int = 0) {
    // SpaceBetween pushes the label group to the left edge and the value to the right.
    Row(Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 4.dp), Arrangement.SpaceBetween) {
        Row {
            Text(label, fontSize = 13.sp)
            // The note is smaller, at 60% opacity, and gets a leading space so it sits apart from
            // the label.
            if (note != null) Text(" $note", fontSize = 11.sp, color = SurfaceColorKey.current.onSurface.copy(alpha = 0.6f))
        }
        // The default sign of 0 leaves the value in the text's normal colour.
        Text(value, fontSize = 13.sp, color = signColor(sign))
    }
}

/**
 * Maps a sign to a fixed colour: one for positive, another for negative, and Color.Unspecified for
 * zero so Text falls back to its usual colour.
 */
@Composable
fun signColor(sign: Int): Color = when {
    sign > 0 -> Color(0xFF1BA27A)
    sign < 0 -> Color(0xFFE5484D)
    else -> Color.Unspecified
}

/** The open positions: instrument, price and quantity, live unrealised P&L; a tap opens the contract's actions. */
@Composable
fun ColumnScope.PositionListContent(positionList: ActionVector, onPositionClick: ShowContractDialogHandler?, valueFormatter: ValueFormatter?) {
    // The card path needs both handlers. If either is null, the fallback below runs and uses safe
    // calls for the missing one.
    if (onPositionClick != null && valueFormatter != null) { // the card as the app's lowered code lays it out
        PositionsCardLambda(positionList, valueFormatter, onPositionClick).invoke(this, currentComposer, 0)
        return
    }
    Column(Modifier.fillMaxWidth().padding(bottom = 6.dp)) {
        // The header shows the count, e.g. three positions give the label followed by "(3)".
        Text(
            stringResource(R.string.home_position) + "(" + positionList.size + ")",
            Modifier.padding(start = 12.dp, top = 12.dp, bottom = 8.dp), fontWeight = FontWeight.Bold,
        )
        HorizontalDivider()
        OpenPositionComposables.rowLayout()
        // The click hands back the row's index, not the item, so the handler must look it up in
        // this same positionList. A null formatter leaves the swap text empty.
        positionList.forEachIndexed { index, item ->
            PositionRow(
                item.productDesc, item.displayAvgPrice.orEmpty(), item.isFutureOrOption(), valueFormatter?.invoke(item).orEmpty(),
                item.displayQty.orEmpty(), item.getDisplayMarketPrice(), item.tradeUPL,
            ) { onPositionClick?.invoke(index) }
        }
    }
}

/** Three cells of a row (the positions' header: instrument, price/quantity, P&L). */
@Composable
fun ThreeSlotRow(
    leading: @Composable RowScope.() -> Unit, middle: @Composable RowScope.() -> Unit, trailing: @Composable RowScope.() -> Unit,
    modifier: Modifier, alignment: Alignment.Vertical?,
) {
    // A null alignment falls back to centring. Slots are drawn left to right in leading, middle,
    // trailing order, with widths left to each slot.
    Row(modifier, verticalAlignment = alignment ?: Alignment.CenterVertically) {
        leading()
        middle()
        trailing()
    }
}

/** A position: its name, average price and (futures, options) swap; market price and quantity; unrealised P&L. */
@Composable
fun PositionRow(name: String, avgPrice: String, isOpt: Boolean, swap: String, qty: String, marketPrice: String, upl: BigDecimal?, onClick: () -> Unit) {
    // clickable comes before padding, so the padded area also responds to taps.
    Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 10.dp, vertical = 8.dp)) {
        // Weights 1.2 : 1 : 1 split the width. For example, 320 dp of width gives 120, 100 and 100
        // dp.
        Column(Modifier.weight(1.2f)) {
            OpenPositionRow(name, avgPrice, isOpt, swap)
        }
        Column(Modifier.weight(1f), horizontalAlignment = Alignment.End) {
            Text(marketPrice, fontSize = 13.sp)
            Text(qty, fontSize = 12.sp)
        }
        // A null P&L shows "--". Otherwise it shows two decimals, coloured by sign.
        Text(
            if (upl == null) "--" else NumberFormatUtils.formatFixed(upl, 2, false),
            Modifier.weight(1f), color = signColor(NumberFormatUtils.signum(upl)), textAlign = TextAlign.End, fontSize = 13.sp,
        )
    }
}
