/*
 * Renders a contract specification screen in Jetpack Compose as scrolling columns of label and
 * value rows. ContractScreen observes viewModel.loading and shows ContractSpecs while it is true
 * and ContractDetails otherwise, and ContractTopBar receives the same flag. Both columns read
 * selectedSpec, details, sideCode, getLowerLimit and getTickSize from the shared
 * ContractSpecViewModel. They pass each label and text to DetailRow and emit a ScrollbarThumb
 * before each row. Absent spec fields fall back to "--", "NA" or an empty currency prefix, so a
 * null selectedSpec yields placeholder rows or skipped rows rather than a failure.
 */
package app.trade.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.compose.joins.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.amend.ContractSpecViewModel
import com.jaltaren.trading.R
import app.base.BaseViewModel
import app.countryinfo.AppSettings
import app.ui.dialog.LabelText
import app.ui.dialog.ScrollbarThumb
import app.ui.dialog.TopBar
import app.util.NumberFormatUtils
import com.jaltaren.am.trade.ContractSpecFinishAction
import java.math.BigDecimal
import trade.order.validation.DecimalScaler

/**
 * Builds the detail column. The side code is read once at the top and decides which rows appear
 * and how margin is computed: 'X' hides the month row and both date rows, and it changes the
 * session labels.
 */
@Composable
fun ContractDetails(
    modifier: Modifier, viewModel: ContractSpecViewModel,
) {
    val sec_type = viewModel.sideCode

    Column(modifier = modifier.verticalScroll(rememberScrollState())) {
        ScrollbarThumb()
        DetailRow(
            key = stringResource(R.string.td_exchange),
            value = viewModel.selectedSpec?.exchangeCode ?: "--"
        )

        ScrollbarThumb()
        DetailRow(
            key = stringResource(R.string.td_description),
            value = viewModel.selectedSpec?.instrumentName ?: "--"
        )

        ScrollbarThumb()
        DetailRow(
            key = stringResource(R.string.td_symbol),
            value = viewModel.selectedSpec?.instrumentCode ?: "--"
        )

        // seriesCode supplies the expiry part and contractMonth supplies the displayed month
        // tokens. lastTradingDate only picks the branch.
        MonthRow(
            sec_type,
            viewModel.selectedSpec?.seriesCode,
            viewModel.selectedSpec?.contractMonth,
            viewModel.selectedSpec?.lastTradingDate
        )
        // getLowerLimit supplies the contract size here. ContractSpecs shows the same value as the
        // one-lot contract size.
        ContractSize(viewModel.getLowerLimit())
        // Trading Sessions section
        TradingSessions(sec_type, viewModel.details)
        ScrollbarThumb()
        DetailRow(
            key = stringResource(R.string.td_initial_margin),
            value = when (sec_type) {
                'S', 'O' -> {
                    // For 'S' and 'O', initial margin is longMarginAmt times multiplier; for
                    // example, 500 × 10 = 5000 is formatted with 2 decimals and prefixed with
                    // marginCurrencyCode. A missing amount or multiplier defaults to zero and
                    // shows "--".
                    val lmp = viewModel.selectedSpec?.longMarginAmt ?: BigDecimal.ZERO
                    val multiplier = viewModel.selectedSpec?.multiplier ?: BigDecimal.ZERO
                    if (lmp != BigDecimal.ZERO && multiplier != BigDecimal.ZERO) {
                        val value = lmp.multiply(multiplier)
                        "${viewModel.selectedSpec?.marginCurrencyCode ?: ""} ${NumberFormatUtils.format(value, 2)}"
                    } else {
                        "--"
                    }
                }

                else -> {
                    // Other side codes show longMarginAmt alone, with no multiplier applied.
                    val lmp = viewModel.selectedSpec?.longMarginAmt ?: BigDecimal.ZERO
                    if (lmp != BigDecimal.ZERO) {
                        "${viewModel.selectedSpec?.marginCurrencyCode ?: ""} ${
                            NumberFormatUtils.format(
                                lmp,
                                2
                            )
                        }"
                    } else {
                        "--"
                    }
                }
            }
        )

        // Side code 'X' omits both date rows. For other codes a null date shows "NA", and a
        // present one goes through DecimalScaler.format.
        if (sec_type != 'X') {
            ScrollbarThumb()
            DetailRow(
                key = stringResource(R.string.td_first_notice_date),
                value = viewModel.selectedSpec?.firstNoticeDate?.let { DecimalScaler.format(it) }
                    ?: "NA"
            )

            ScrollbarThumb()
            DetailRow(
                key = stringResource(R.string.td_last_trading_date),
                value = viewModel.selectedSpec?.lastTradingDate?.let { DecimalScaler.format(it) } ?: "NA"
            )
        }
    }
}

/**
 * Emits one row per details entry in the map's insertion order. For side code 'X' the label is the
 * key plus " (SGT)"; otherwise it is the key plus the localized trading-session string. An empty
 * map emits nothing, not even a thumb.
 */
@Composable
fun TradingSessions(
    sec_type: Char,
    details: LinkedHashMap<String, String>,
) {
    if (details.isEmpty()) {
        return
    }
    for ((key, value) in details) {
        ScrollbarThumb()
        DetailRow(
            key = if (sec_type == 'X') "$key (SGT)" else "$key ${
                stringResource(
                    R.string.td_trading_session
                )
            }",
            value = value
        )
    }
}

/**
 * Spec column, padded 16dp horizontally on top of DetailRow's own 12dp padding. It ends with a
 * 16dp spacer after the trading access row.
 */
@Composable
fun ContractSpecs(
    modifier: Modifier, viewModel: ContractSpecViewModel,
) {
    Column(
        modifier = modifier
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 16.dp)
    ) {
        ScrollbarThumb()
        DetailRow(
            key = stringResource(R.string.td_exchange),
            value = viewModel.selectedSpec?.exchangeCode ?: "--"
        )

        // Description moves the part of the instrument name from its first parenthesis onward to a
        // second line.
        Description(viewModel.selectedSpec?.instrumentName ?: "--")

        ScrollbarThumb()
        DetailRow(
            key = stringResource(R.string.td_symbol),
            value = viewModel.selectedSpec?.instrumentCode ?: "--"
        )

        ScrollbarThumb()
        DetailRow(
            key = stringResource(R.string.td_minimum_price_increment),
            value = viewModel.getTickSize().toPlainString()
        )

        // Missing order sizes show "0" rather than "--", because the null fallback is
        // BigDecimal.ZERO.
        ScrollbarThumb()
        DetailRow(
            key = stringResource(R.string.td_minimum_order_size),
            value = (viewModel.selectedSpec?.minOrderSize ?: BigDecimal.ZERO).toPlainString()
        )

        ScrollbarThumb()
        DetailRow(
            key = stringResource(R.string.td_maximum_order_size),
            value = (viewModel.selectedSpec?.maxOrderSize ?: BigDecimal.ZERO).toPlainString()
        )

        ScrollbarThumb()
        DetailRow(
            key = stringResource(R.string.td_contract_size_one_lot),
            value = viewModel.getLowerLimit().toPlainString()
        )

        ScrollbarThumb()
        // Value per tick is contract size times tick size; for example, 100 × 0.25 gives 25.00,
        // shown after quotedCurrency. If either factor is ZERO, the row shows "--".
        DetailRow(
            key = stringResource(R.string.td_value_per_tick),
            value = if (viewModel.getLowerLimit() != BigDecimal.ZERO && viewModel.getTickSize() != BigDecimal.ZERO) {
                "${viewModel.selectedSpec?.quotedCurrency} ${
                    viewModel.getLowerLimit().multiply(
                        viewModel.getTickSize()
                    )
                }"
            } else {
                "--"
            }
        )

        // The percent sign is always appended, so a missing percentage renders as "%" alone.
        ScrollbarThumb()
        DetailRow(
            key = stringResource(R.string.td_initial_margin_percent),
            value = "${viewModel.selectedSpec?.initialMarginPercentage?.let { NumberFormatUtils.formatPlain(it) } ?: ""}%"
        )

        ScrollbarThumb()
        DetailRow(
            key = stringResource(R.string.td_maintenance_margin),
            value = "${viewModel.selectedSpec?.initialMarginPercentage?.let { NumberFormatUtils.formatPlain(it) } ?: ""}%"
        )

        ScrollbarThumb()
        DetailRow(
            key = stringResource(R.string.td_quoted_currency),
            value = viewModel.selectedSpec?.quotedCurrency ?: "--"
        )

        ScrollbarThumb()
        DetailRow(
            key = stringResource(R.string.td_margin_currency),
            value = viewModel.selectedSpec?.marginCurrencyCode ?: "--"
        )

        ScrollbarThumb()
        DetailRow(
            key = stringResource(R.string.td_pl_currency),
            value = viewModel.selectedSpec?.pnLCurrency ?: "--"
        )

        // Emits one schedule row per details entry, each labelled with the same trading-schedule
        // string; only the map values are displayed.
        TradingSchedule(viewModel.details)

        ScrollbarThumb()
        DetailRow(
            key = stringResource(R.string.td_trading_access),
            value = viewModel.selectedSpec?.tradingAccess ?: "--"
        )

        Spacer(modifier = Modifier.height(16.dp))
    }
}

/**
 * Uses compareTo rather than equals, so zero at any scale, such as 0.00, shows "--".
 */
@Composable
fun ContractSize(size: BigDecimal) {
    ScrollbarThumb()
    DetailRow(
        key = stringResource(R.string.td_contract_size),
        value = if (size.compareTo(BigDecimal.ZERO) == 0) "--" else size.toPlainString()
    )
}

@Composable
fun Description(value: String) {
    val index = value.indexOf("(")
    // Keying remember on value recomputes the split text only when the name changes. For example,
    // "Gold Futures (GC)" becomes "Gold Futures " plus a newline plus "(GC)". A name without "("
    // is shown unchanged.
    val descriptionDisplay = remember(value) {
        mutableStateOf(value.run {
            if (index == -1) {
                this
            } else {
                substring(0, index).plus("\n").plus(substring(index))
            }
        })
    }
    ScrollbarThumb()
    DetailRow(
        key = stringResource(R.string.td_description),
        value = descriptionDisplay.value
    )
}

/**
 * Builds the month row from the contract month text and the series code. It returns before drawing
 * anything for side code 'X' or when any of the three strings is null.
 */
@Composable
fun MonthRow(
    sideCode: Char,
    months: String?,
    month: String?,
    lastTradingDate: String?,
) {
    if (sideCode == 'X' || months == null || month == null || lastTradingDate == null) return
    ScrollbarThumb()
    // The month text is split on single spaces. When AppSettings.userLanguage is 1, the first
    // token is dropped.
    var monthSplit = ArrayList<String>()
    monthSplit.addAll(month.split(" "))
    val cusCalendar = AppSettings.userLanguage == 1
    if (cusCalendar && monthSplit.size > 0) {
        monthSplit.removeAt(0)
    }
    // The expiry code is the fourth dot-separated part
    val expiryMonthValue = months.split(".").getOrNull(3) ?: ""
    // Branches are tried in order and only the first match draws a row; if none matches, only the
    // thumb emitted above appears. For the expiry part, a series code "a.b.c.3M" gives "3M", and
    // one with fewer than four parts gives "".
    when {
        // For 'O' with userLanguage 1, the last token is also dropped if more than one remains,
        // and the rest are joined with no separator. For example, month "p q r" becomes [q, r],
        // then [q], shown as "q (3M)". An empty result shows "-".
        sideCode == 'O' && cusCalendar -> {
            if (monthSplit.size > 1) {
                monthSplit.removeAt(monthSplit.size - 1)
            }
            DetailRow(
                key = stringResource(R.string.td_month),
                value = if (monthSplit.joinToString("").isNotEmpty()) "${
                    monthSplit.joinToString(
                        ""
                    )
                } ($expiryMonthValue)" else "-"
            )
        }

        // With a last trading date of "NA" and an expiry part of exactly "3M", the row shows only
        // the expiry part. This applies unless the 'O' branch above already matched.
        lastTradingDate == "NA" && expiryMonthValue == "3M" -> {
            DetailRow(
                key = stringResource(R.string.td_month),
                value = expiryMonthValue
            )
        }

        // Remaining tokens are joined with spaces and followed by the expiry part in parentheses.
        // An empty join shows "-".
        lastTradingDate != "NA" && cusCalendar -> {
            val data = monthSplit.joinToString(" ")
            DetailRow(
                key = stringResource(R.string.td_month),
                value = if (data.isNotEmpty()) "$data ($expiryMonthValue)" else "-"
            )
        }

        // Reached only when userLanguage is not 1 and BaseViewModel.isFlagSet() is true. No token
        // has been dropped in that case, and the tokens are joined with no separator.
        lastTradingDate != "NA" && BaseViewModel.isFlagSet() -> {
            val data = monthSplit.joinToString("").replace(Regex("\\d{2}")) { it.value }
            DetailRow(
                key = stringResource(R.string.td_month),
                value = if (data.isNotEmpty()) "$data ($expiryMonthValue)" else "-"
            )
        }
    }
}


/**
 * Draws a full-width row at least 50dp tall, with the label on the left and the bold value
 * right-aligned. Values longer than 22 characters drop from 14sp to 13sp, so a 23-character name
 * renders at 13sp.
 */
@Composable
fun DetailRow(key: String, value: String) {
    Row(
        modifier = Modifier
            .fillMaxWidth(1f)
            .heightIn(min = 50.dp)
            .padding(horizontal = 12.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        LabelText(
            text = key,
            fontSize = 14.sp,
        )

        Text(
            text = value,
            fontSize = if (value.length > 22) 13.sp else 14.sp,
            fontWeight = FontWeight.W700,
            textAlign = TextAlign.End
        )
    }
}

@Composable
fun TradingSchedule(details: LinkedHashMap<String, String>) {
    if (details.isEmpty()) {
        return
    }
    for ((key, value) in details) {
        ScrollbarThumb()
        DetailRow(
            key = stringResource(R.string.td_trading_schedule),
            value = value
        )
    }
}

@Composable
fun ContractScreen(
    viewModel: ContractSpecViewModel,
    finish: ContractSpecFinishAction?
) {
    // loading is observed with false as its initial value, so the first frame shows
    // ContractDetails. When it becomes true, the content switches to ContractSpecs and the top bar
    // receives true as showSpecs.
    var loadingState = viewModel.loading.observeAsState(false)

    Scaffold(
        topBar = {
            ContractTopBar(loadingState.value, viewModel.sideCode, finish)
        },
        content = { innerPadding ->
            if (loadingState.value) {
                ContractSpecs(modifier = Modifier.padding(innerPadding), viewModel)
            } else {
                ContractDetails(modifier = Modifier.padding(innerPadding), viewModel)
            }
        }
    )
}

/**
 * Wires finish into the top bar's menu action, and the specs flag and side code into its title.
 */
@Composable
fun ContractTopBar(
    showSpecs: Boolean,
    secType: Char,
    finish: ContractSpecFinishAction?
) {
    TopBar(
        backgroundTheme = BackgroundTheme1,
        menu = { WatchlistAction(finish) },
        title = { Watchlist(showSpecs, secType) },
    )
}
