package profileui

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import app.entityselect.Strings
import app.profile.ui.ColorSetCollector
import app.profile.ui.TradeQuoteScaffoldContent
import app.profile.ui.TradeQuoteToggleRow
import com.jaltaren.trading.R

/**
 * Trade & quote: one-click trading (its terms page), the confirmations before placing, amending and cancelling an
 * order, and the rise colour (`rise_red_color`), written from TradeQuoteContent's call.
 */
@Composable
fun TradeContent(
    onBack: () -> Unit, saveColor: (Boolean) -> Unit, oneClickTradeOpen: Boolean, confirmPlaceOpen: Boolean,
    confirmAmendOpen: Boolean, confirmCancelOpen: Boolean, onOneClickTradeStateChange: () -> Unit,
    onConfirmPlaceStateChange: () -> Unit, onConfirmAmendStateChange: () -> Unit, onConfirmCancelStateChange: () -> Unit,
    onOneClickTradeTerms: () -> Unit, @Suppress("UNUSED_PARAMETER") navController: NavHostController?,
) {
    val riseRed = remember { mutableStateOf(false) }
    LaunchedEffect(Unit) { ColorSetCollector(riseRed).run() }
    var colourPage by remember { mutableStateOf(false) }
    if (colourPage) { // the first commit's rise-colour page: choose, then Save keeps it
        val choice = remember { mutableStateOf(riseRed.value) }
        Scaffold(topBar = { TradeQuoteScaffoldContent({ colourPage = false }, { saveColor(choice.value); colourPage = false }, choice) }) {
            TradeQuoteToggleRow(it, choice)
        }
        return
    }
    SettingsPage(stringResource(Strings.trade_quote), onBack) {
        SwitchRow(stringResource(Strings.one_click_trading), oneClickTradeOpen) { onOneClickTradeStateChange() }
        SettingRow(stringResource(Strings.one_click_trading_tip_link), onClick = onOneClickTradeTerms)
        SwitchRow(stringResource(Strings.order_confirm_place), confirmPlaceOpen) { onConfirmPlaceStateChange() }
        SwitchRow(stringResource(Strings.order_confirm_amend), confirmAmendOpen) { onConfirmAmendStateChange() }
        SwitchRow(stringResource(Strings.order_confirm_cancel), confirmCancelOpen) { onConfirmCancelStateChange() }
        SettingRow(stringResource(R.string.rise_fall_color), stringResource(if (riseRed.value) Strings.rise_red_fall_green else Strings.rise_green_fall_red)) { colourPage = true }
    }
}
