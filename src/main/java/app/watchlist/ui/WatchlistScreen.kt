/*
 * Draws a watchlist screen in Compose, showing loading text, a retry message, an add-contract
 * prompt or a table of contract rows depending on a LoadState. StockTable and WatchlistContent
 * each create one horizontal ScrollState and one pair of column widths, and hand them to both the
 * ColumnList header and the WatchlistPicker rows. WatchlistContent also shows an app status
 * message when one is set, and a watchlist selector when names exist. When the stock list is
 * empty, the picker shows an Add button that is disabled once the session's contract limit is
 * reached. Column widths come from the screen orientation and the width in dp.
 */
package app.watchlist.ui

import android.content.res.Configuration
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.preferences.DisplayPreferences
import app.session.SessionConfig
import app.status.AppStatusRepository
import app.strings.stringResource
import app.ui.dialog.AppText
import app.ui.compose.getAppStatusText
import app.watchlist.WatchlistStringRes
import com.jaltaren.am.watchlist.ClearRefreshingAction
import com.jaltaren.am.watchlist.ContractClickAction
import com.jaltaren.am.watchlist.ItemSelectedAction
import com.jaltaren.am.watchlist.OpenContractAction
import com.jaltaren.am.watchlist.SetRefreshingAction

val SpacingDp = 12.dp

/**
 * Shows a centered, dimmed message above an outlined button. The defaults give the generic
 * request-failed text and a retry label, so callers only pass onClick unless they need a specific
 * message.
 */
@Composable
fun ActionMessage(
    message: String = stringResource(WatchlistStringRes.wt_request_failed),
    buttonText: String = stringResource(WatchlistStringRes.wt_retry),
    onClick: () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        AppText(
            text = message,
            modifier = Modifier.padding(bottom = 8.dp),
            fontSize = 13.sp,
            alpha = 0.7f
        )
        OutlinedButton(
            onClick = onClick,
            modifier = Modifier.defaultMinSize(minHeight = 32.dp),
            shape = MaterialTheme.shapes.small,
            colors = ButtonDefaults.outlinedButtonColors(contentColor = MaterialTheme.colorScheme.onBackground),
            contentPadding = PaddingValues(18.dp, 4.dp, 18.dp, 4.dp)
        ) {
            AppText(text = buttonText, fontSize = 13.sp, alpha = 0.7f)
        }
    }
}

/**
 * Centers one dimmed string resource in all the available space. It is used for the loading state.
 */
@Composable
fun ResourceText(id: Int) {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        AppText(text = stringResource(id), fontSize = 13.sp, alpha = 0.7f)
    }
}

@Composable
fun StockTable(
    uiState: LoadState,
    stockList: ActionVector,
    columnList: List<*>,
    onContract:  ContractClickAction,
    onClearRefreshing:  ClearRefreshingAction,
    onSetRefreshing:  SetRefreshingAction,
    modifier: Modifier
) {
    // Shared by the header and the rows so that they scroll horizontally together
    val scrollState = rememberScrollState()
    // Computed once and shared by the header and every row, so each data column has the same width
    // in both and the cells line up.
    val leadingColumnWidth = getLeadColumnWidth()
    val dataCellWidth = getDataColumnWidth()

    Column(modifier = modifier) {
        ColumnList(
            columns = columnList,
            scrollState = scrollState,
            leadingColumnWidth = leadingColumnWidth,
            dataCellWidth = dataCellWidth,
            modifier = Modifier.padding(vertical = 8.dp)
        )
        HorizontalDivider()
        // The picker only composes in the Normal state. No listPickerContent is passed here, so on
        // an empty list the Add button's click calls a null callback and does nothing.
        WatchlistStateContent(
            uiState = uiState,
            content = {
                WatchlistPicker(
                    listItems = stockList,
                    columnList = columnList,
                    scrollState = scrollState,
                    leadingColumnWidth = leadingColumnWidth,
                    dataCellWidth = dataCellWidth,
                    onSelectWatchlist = onContract
                )
            },
            onClearRefreshing = onClearRefreshing,
            onSetRefreshing = onSetRefreshing
        )
    }
}

@Composable
fun WatchlistContent(
    uiState: LoadState,
    watchlistNames: ActionVector,
    selectedWatchlistIndex: Int,
    stockList: ActionVector,
    columnList: List<*>,
    onClearRefreshing: ClearRefreshingAction,
    onSetRefreshing: SetRefreshingAction,
    onItemSelected: ItemSelectedAction,
    onOpenContract: OpenContractAction,
    onContract: ContractClickAction,
    modifier: Modifier
) {
    // The status flow is collected as Compose state, so a new status message recomposes this
    // column. A null value shows no status text.
    val appStatus = AppStatusRepository.getInstance().statusMessage.collectAsState()
    val scrollState = rememberScrollState()
    val leadingColumnWidth = getLeadColumnWidth()
    val dataCellWidth = getDataColumnWidth()

    Column(modifier = modifier) {
        val statusMessage = appStatus.value
        if (statusMessage != null) {
            getAppStatusText(statusMessage)
        }
        // The selector, header and divider need at least one watchlist name. The state content
        // below is shown in either case.
        if (!watchlistNames.isEmpty()) {
            WatchlistItems(
                watchlistNames,
                selectedWatchlistIndex,
                onItemSelected,
                modifier = Modifier.padding(top = 8.dp)
            )
            ColumnList(
                columns = columnList,
                scrollState = scrollState,
                leadingColumnWidth = leadingColumnWidth,
                dataCellWidth = dataCellWidth,
                modifier = Modifier.padding(vertical = 8.dp)
            )
            HorizontalDivider()
        }

        // Unlike StockTable, this passes onOpenContract as listPickerContent, so the Add button on
        // an empty list calls it.
        WatchlistStateContent(
            uiState = uiState,
            content = {
                WatchlistPicker(
                    listItems = stockList,
                    columnList = columnList,
                    scrollState = scrollState,
                    leadingColumnWidth = leadingColumnWidth,
                    dataCellWidth = dataCellWidth,
                    onSelectWatchlist = onContract,
                    listPickerContent = onOpenContract
                )
            },
            onClearRefreshing = onClearRefreshing,
            onSetRefreshing = onSetRefreshing
        )
    }
}

/**
 * Maps each LoadState to what is shown. Loading shows loading text. ItemFail shows the
 * no-watchlist message with onClearRefreshing. ListFail shows the generic message with
 * onClearRefreshing. ListEmpty shows the generic message with onSetRefreshing. Normal shows
 * content. Any other state draws nothing.
 */
@Composable
fun ColumnScope.WatchlistStateContent(
    uiState: LoadState,
    content: @Composable ColumnScope.() -> Unit,
    onClearRefreshing: ClearRefreshingAction,
    onSetRefreshing: SetRefreshingAction
) {
    when (uiState) {
        is LoadState.Loading -> {
            ResourceText(id = WatchlistStringRes.wt_loading)
        }
        is LoadState.ItemFail -> {
            ActionMessage(
                message = stringResource(WatchlistStringRes.wt_no_watchlist),
                onClick = onClearRefreshing
            )
        }
        is LoadState.ListFail -> {
            ActionMessage(onClick = onClearRefreshing)
        }
        is LoadState.ListEmpty -> {
            ActionMessage(onClick = onSetRefreshing)
        }
        is LoadState.Normal -> {
            // Runs with this ColumnScope as receiver, so the content lays out inside the caller's
            // Column.
            content()
        }
        else -> {
        }
    }
}

/**
 * Centers, in a full-size LazyColumn, a single LimitIndicator with count 0 when visible is true;
 * otherwise the column is empty. With count 0 the button is enabled unless the configured
 * maxContracts is 0 or less.
 */
@Composable
fun ConfirmDialog(visible: Boolean, onConfirm: () -> Unit) {
    ProvideTextStyle(MaterialTheme.typography.bodyMedium) {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            if (visible) {
                item {
                    LimitIndicator(count = 0, onClick = onConfirm)
                }
            }
        }
    }
}

/**
 * Example: with no limits configured, a count of 59 is within the limit and the button is enabled.
 * A count of 60 disables it, dims the content to 0.4 and shows the limit-reached text.
 */
@Composable
fun LimitIndicator(count: Int, onClick: () -> Unit) {
    // Adding is only allowed while below the configured contract limit (60 when none is set)
    val within = count < (SessionConfig.contractLimits?.maxContracts ?: 60)
    Column(
        modifier = Modifier.fillMaxWidth(1f).padding(vertical = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The same alpha dims the button content and the limit message, so both read as inactive
        // together.
        val contentAlpha = if (within) 0.7f else 0.4f
        val outlineColor = MaterialTheme.colorScheme.onBackground
        OutlinedButton(
            onClick = onClick,
            modifier = Modifier.defaultMinSize(minHeight = 32.dp),
            enabled = within,
            shape = MaterialTheme.shapes.small,
            colors = ButtonDefaults.outlinedButtonColors(contentColor = MaterialTheme.colorScheme.onBackground),
            border = BorderStroke(1.dp, outlineColor.copy(alpha = 0.24f)),
            contentPadding = PaddingValues(18.dp, 4.dp, 18.dp, 4.dp)
        ) {
            // Called with this button's RowScope as receiver and the current composer, so its
            // content is emitted inside the button at contentAlpha.
            AddButtonLambda(contentAlpha)(this, currentComposer, 0) // the plus and "Add" (the button's lowered content)
        }
        // The 2 dp spacer and the message appear only once the limit is reached.
        if (!within) {
            Spacer(modifier = Modifier.height(2.dp))
            AppText(
                text = stringResource(WatchlistStringRes.wt_contract_limit_reached),
                fontSize = 13.sp,
                alpha = contentAlpha
            )
        }
    }
}

/**
 * An empty list shows the add prompt and any other list shows lazy rows. listsNotSetUp defaults to
 * true, so the prompt is visible unless a caller passes false. It is also forwarded to the rows.
 */
@Composable
fun WatchlistPicker(
    listItems: ActionVector,
    columnList: List<*>,
    scrollState: ScrollState,
    leadingColumnWidth: Float,
    dataCellWidth: Float,
    onSelectWatchlist: ContractClickAction,
    listPickerContent: (() -> Unit)? = null,
    listsNotSetUp: Boolean = true
) {
    if (listItems.isEmpty()) {
        // Keyed on listPickerContent, so the wrapper lambda is only rebuilt when the callback
        // changes and ConfirmDialog gets a stable onConfirm. A null callback turns the click into
        // a no-op.
        val onAddContract = remember<() -> Unit>(listPickerContent) {
            { listPickerContent?.invoke() }
        }
        ConfirmDialog(listsNotSetUp, onAddContract)
    } else {
        // The preference is read once per composition and passed to every row, rather than being
        // read per row.
        val highlightRows = DisplayPreferences.isEnabled()
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            watchlistRows(
                listItems,
                listsNotSetUp,
                columnList,
                scrollState,
                leadingColumnWidth,
                dataCellWidth,
                onSelectWatchlist,
                highlightRows,
                listPickerContent
            )
        }
    }
}

/**
 * Landscape uses a fixed 220 dp. Otherwise the width is 42% of the screen width less 24 dp,
 * truncated. Example: a 360 dp portrait screen gives (360 - 24) * 0.42 = 141.12, so 141.
 */
@Composable
fun getLeadColumnWidth(): Float {
    val configuration = LocalConfiguration.current
    val dataColumnWidth = when (configuration.orientation) {
        Configuration.ORIENTATION_LANDSCAPE -> 220
        else -> (
                (configuration.screenWidthDp - 24) * 0.42f
                ).toInt() // Floor
    }
    return dataColumnWidth.toFloat()
}

/**
 * Landscape uses a fixed 96 dp. Otherwise the remaining 58% of the screen width less 24 dp is
 * split between two cells and truncated. Example: 360 dp gives 336 * 0.58 / 2 = 97.44, so 97. With
 * the 141 lead column, three columns fill 335 of the 336 dp.
 */
@Composable
fun getDataColumnWidth(): Float {
    val configuration = LocalConfiguration.current
    val dataColumnWidth = when (configuration.orientation) {
        Configuration.ORIENTATION_LANDSCAPE -> 96
        else -> (
                (configuration.screenWidthDp - 24) * 0.58f / 2
                ).toInt() // Floor by converting to Integer
    }
    return dataColumnWidth.toFloat()
}
