package profileui

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.jaltaren.am.profile.ConfirmAmendToggle
import com.jaltaren.am.profile.ConfirmCancelToggle
import com.jaltaren.am.profile.OneClickTradeToggle
import com.jaltaren.am.profile.PlaceStateToggle
import com.jaltaren.am.profile.TradeQuoteActivity
import com.jaltaren.am.profile.TradeQuoteFinishAction
import com.jaltaren.am.profile.TradeQuoteToggleAction
import com.jaltaren.am.profile.TradeQuoteWebLauncher

/**
 * Trade & quote, under the name and form TradeQuoteContent calls: the first commit's page ([app.profile.ui.TradeContent]:
 * one-click trading with its terms, the confirmations before placing, amending and cancelling an order, the rise colour),
 * given the activity's actions as the function references its parameters are typed by (the same actions as the ones passed).
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun TradeContent(
    onBack: () -> Unit, saveColor: (Boolean) -> Unit, oneClickTradeOpen: Boolean, confirmPlaceOpen: Boolean,
    confirmAmendOpen: Boolean, confirmCancelOpen: Boolean, onOneClickTradeStateChange: () -> Unit,
    onConfirmPlaceStateChange: () -> Unit, onConfirmAmendStateChange: () -> Unit, onConfirmCancelStateChange: () -> Unit,
    onOneClickTradeTerms: () -> Unit, navController: NavHostController?,
) {
    val activity = LocalContext.current as TradeQuoteActivity
    val owner = TradeQuoteActivity::class.java
    app.profile.ui.TradeContent(
        TradeQuoteFinishAction(0, activity, owner, "finish", "finish()V", 0),
        TradeQuoteToggleAction(1, activity, owner, "saveColor", "saveColor(Z)V", 0),
        oneClickTradeOpen, confirmPlaceOpen, confirmAmendOpen, confirmCancelOpen,
        OneClickTradeToggle(0, activity, owner, "onOneClickTradeStateChange", "onOneClickTradeStateChange()V", 0),
        PlaceStateToggle(0, activity, owner, "onConfirmPlaceStateChange", "onConfirmPlaceStateChange()V", 0),
        ConfirmAmendToggle(0, activity, owner, "onConfirmAmendStateChange", "onConfirmAmendStateChange()V", 0),
        ConfirmCancelToggle(0, activity, owner, "onConfirmCancelStateChange", "onConfirmCancelStateChange()V", 0),
        TradeQuoteWebLauncher(0, activity, owner, "onOneClickTradeTerms", "onOneClickTradeTerms()V", 0),
        navController ?: rememberNavController(),
    )
}
