/*
 * Builds the account summary screen from stateless composables that take every value as a
 * parameter and hold no state of their own. compareBigValue is the outer entry: it puts a top bar
 * in a Scaffold and the scrollable content inside SummaryRefreshLayout. SummaryContent stacks the
 * account values panel above either the position panel or an empty placeholder. Data flows one
 * way, from the caller down through each level unchanged, so callers must pass fresh values to
 * trigger recomposition.
 */
package app.summary.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.state.ActionVector
import app.ui.dialog.BlurPanel
import app.ui.dialog.TopBar
import app.ui.dialog.TopBarWithContent
import com.jaltaren.trading.R
import com.jaltaren.am.summary.CurrencyChangeHandler
import com.jaltaren.am.summary.FinishActivityAction
import com.jaltaren.am.summary.RefreshSummaryAction
import com.jaltaren.am.summary.ShowContractDialogHandler
import com.jaltaren.am.summary.ValueFormatter
import java.math.BigDecimal

/**
 * Picks the top bar variant from showBack: TopBar with a back icon bound to backAction, or
 * TopBarWithContent with no navigation icon; both show the same summary title string.
 */
@Composable
fun MissingKt(
    showBack: Boolean,
    backAction: FinishActivityAction?
) {
    if (showBack) {
        TopBar(
            title = { Text(text = stringResource(id = R.string.summary)) },
            navigationIcon = { BackNavigationIcon(backAction) }
        )
    } else {
        TopBarWithContent(
            content = { Text(text = stringResource(id = R.string.summary)) }
        )
    }
}

/**
 * Wraps the account figures in a BlurPanel, forwarding the twelve values to AccountSummaryContent
 * in the same order they arrive, so argument order must match that function.
 */
@Composable
fun ValueKt(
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
    modifier: Modifier
) {
    BlurPanel(modifier = modifier) {
        AccountSummaryContent(
            currencyCode,
            exchangeRateList,
            currencyHandler,
            accountBalance,
            accountPL,
            accountUPL,
            netSalesProceed,
            accountEquity,
            initialMargin,
            availableMargin,
            totalShareValue,
            totalNonLevUPL
        )
    }
}

/**
 * Wraps the position list in a BlurPanel and forwards the click handler and formatter unchanged.
 */
@Composable
fun TickKt(
    positionList: ActionVector,
    onPositionClick: ShowContractDialogHandler?,
    valueFormatter: ValueFormatter?,
    modifier: Modifier
) {
    BlurPanel(modifier = modifier) {
        PositionListContent(positionList, onPositionClick, valueFormatter)
    }
}

/**
 * Screen entry point that takes the refresh flag and action, back-button settings, account values
 * and positions, and routes each group to the top bar, refresh layout or content.
 */
@Composable
fun compareBigValue(
    isRefreshing: Boolean,
    refreshAction: RefreshSummaryAction?,
    showBack: Boolean,
    backAction: FinishActivityAction?,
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
    positionList: ActionVector,
    onPositionClick: ShowContractDialogHandler?,
    valueFormatter: ValueFormatter?
) {
    // innerPadding from Scaffold is applied to the refresh layout, so content starts below the top
    // bar rather than under it.
    Scaffold(
        topBar = { MissingKt(showBack, backAction) }
    ) { innerPadding ->
        SummaryRefreshLayout(isRefreshing, refreshAction, Modifier.padding(innerPadding)) {
            SummaryContent(
                currencyCode, exchangeRateList, currencyHandler, accountBalance, accountPL,
                accountUPL, netSalesProceed, accountEquity, initialMargin, availableMargin,
                totalShareValue, totalNonLevUPL, positionList, onPositionClick, valueFormatter,
                Modifier
            )
        }
    }
}

/**
 * Lays out the summary body. The caller's modifier is applied to the outer column, while each
 * panel builds its own padding.
 */
@Composable
fun SummaryContent(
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
    positionList: ActionVector,
    onPositionClick: ShowContractDialogHandler?,
    valueFormatter: ValueFormatter?,
    modifier: Modifier
) {
    // The whole column scrolls as one unit, and rememberScrollState keeps the scroll position
    // across recompositions.
    Column(modifier = modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        ValueKt(
            currencyCode, exchangeRateList, currencyHandler, accountBalance, accountPL,
            accountUPL, netSalesProceed, accountEquity, initialMargin, availableMargin,
            totalShareValue, totalNonLevUPL,
            Modifier.padding(horizontal = 12.dp).padding(top = 10.dp)
        )
        // With any positions, a panel with 16dp vertical padding follows the account panel;
        // otherwise EmptyPositionList takes its place, with no extra padding added here.
        if (!positionList.isEmpty()) {
            TickKt(
                positionList,
                onPositionClick,
                valueFormatter,
                Modifier.padding(horizontal = 12.dp).padding(top = 16.dp, bottom = 16.dp)
            )
        } else {
            // Placeholder shown when there are no positions
            EmptyPositionList()
        }
    }
}
