package app.profile.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.compose.joins.content
import app.compose.joins.toggleSection
import app.entityselect.Strings
import app.ui.dialog.TopBar
import com.jaltaren.am.profile.TradeQuoteFinishAction
import com.jaltaren.am.profile.TradeQuoteFlagToggleA
import com.jaltaren.am.profile.TradeQuoteFlagToggleB
import com.jaltaren.am.profile.TradeQuoteFlagToggleC
import com.jaltaren.am.profile.TradeQuoteFlagToggleD
import com.jaltaren.am.profile.TradeQuoteToggleAction
import com.jaltaren.am.profile.TradeQuoteWebLauncher

// The trade & quote page's parts that TradeScreenKt and its lowered lambdas call, written from their calls. The page
// (TradeContent) is a nav host: "trade" (TradeScaffold: bar, the rise-colour row, one-click trading and the
// confirm-before-place/amend/cancel switches, the terms tip) and "color" (TradeFooter: the rise-colour choice).

/** The rise-colour row's click: opens the "color" route. */
typealias ColorLambda = () -> Unit
typealias ComposeDataSlot = ColorLambda

/** Lowered `TradeContent(...)` (its restart lambda); bit 11 of [default] makes its own nav controller. */
@Suppress("UNUSED_PARAMETER")
fun TradeContent(
    finishAction: TradeQuoteFinishAction, toggleAction: TradeQuoteToggleAction, showBalance: Boolean, showPrice: Boolean,
    showFees: Boolean, showQuantity: Boolean, flagA: TradeQuoteFlagToggleA, flagB: TradeQuoteFlagToggleB,
    flagC: TradeQuoteFlagToggleC, flagD: TradeQuoteFlagToggleD, webLauncher: TradeQuoteWebLauncher,
    navController: NavHostController?, composer: Composer, changed: Int, default: Int,
) = composer.content {
    if (navController == null || default and 0x800 != 0) {
        TradeContent(finishAction, toggleAction, showBalance, showPrice, showFees, showQuantity, flagA, flagB, flagC, flagD, webLauncher)
    } else {
        TradeContent(finishAction, toggleAction, showBalance, showPrice, showFees, showQuantity, flagA, flagB, flagC, flagD, webLauncher, navController)
    }
}

/** Lowered `TradeScaffold(...)` (the "trade" route and its restart lambda OrderDetailsWrapper). */
@Suppress("UNUSED_PARAMETER")
fun TradeScaffold(
    finishAction: TradeQuoteFinishAction, panel: ColorLambda?, showBalance: Boolean, showPrice: Boolean, showFees: Boolean,
    showQuantity: Boolean, flagA: TradeQuoteFlagToggleA, flagB: TradeQuoteFlagToggleB, flagC: TradeQuoteFlagToggleC,
    flagD: TradeQuoteFlagToggleD, webLauncher: TradeQuoteWebLauncher, composer: Composer, changed: Int, default: Int,
) = composer.content {
    TradeScaffold(finishAction, panel, showBalance, showPrice, showFees, showQuantity, flagA, flagB, flagC, flagD, webLauncher)
}

/** The "trade" page's bar: its title and back. */
@Composable
internal fun TradeAnimatedPageContentContent(finishAction: TradeQuoteFinishAction) =
    TopBar(title = { Text(stringResource(Strings.trade_quote)) }, navigationIcon = { NavigationBackButton(finishAction) })

/** The "trade" page's body: the first commit's lowered [OrderDetailsContent] with the stored rise colour. */
@Composable
internal fun TradeScaffoldContent(
    padding: PaddingValues, panel: ComposeDataSlot?, showBalance: Boolean, showPrice: Boolean, showFees: Boolean,
    showQuantity: Boolean, flagA: TradeQuoteFlagToggleA, flagB: TradeQuoteFlagToggleB, flagC: TradeQuoteFlagToggleC,
    flagD: TradeQuoteFlagToggleD, webLauncher: TradeQuoteWebLauncher, riseRed: State<Boolean>,
) = OrderDetailsContent(panel ?: {}, showBalance, showPrice, showFees, showQuantity, flagA, flagB, flagC, flagD, webLauncher, riseRed)
    .invoke(padding, currentComposer, 0)

/** Lowered `OrderSettingsSection(...)` (OrderDetailsContent): one-click trading and the confirmations ([TradeAnimatedPanel]). */
@Suppress("UNUSED_PARAMETER")
fun OrderSettingsSection(
    showBalance: Boolean, showPrice: Boolean, showFees: Boolean, showQuantity: Boolean, flagA: TradeQuoteFlagToggleA,
    flagB: TradeQuoteFlagToggleB, flagC: TradeQuoteFlagToggleC, flagD: TradeQuoteFlagToggleD, webLauncher: TradeQuoteWebLauncher,
    composer: Composer, changed: Int,
) = composer.content { TradeAnimatedPanel(showBalance, showPrice, showFees, showQuantity, flagA, flagB, flagC, flagD, webLauncher) }

/** Lowered `TradeAnimatedPanel` as [ProfileContentLambda] restarts it: the same section. */
fun TradeAnimatedPanel(
    showBalance: Boolean, showPrice: Boolean, showFees: Boolean, showQuantity: Boolean, flagA: TradeQuoteFlagToggleA,
    flagB: TradeQuoteFlagToggleB, flagC: TradeQuoteFlagToggleC, flagD: TradeQuoteFlagToggleD, webLauncher: TradeQuoteWebLauncher,
    composer: Composer, changed: Int,
) = OrderSettingsSection(showBalance, showPrice, showFees, showQuantity, flagA, flagB, flagC, flagD, webLauncher, composer, changed)

/** One-click trading's title, whose icon opens its terms ([TradingPanelLambda]). */
@Composable
internal fun TradePanelTitle(webLauncher: TradeQuoteWebLauncher) = TradingPanelLambda(webLauncher).invoke(currentComposer, 0)

/** One-click trading's switch. */
@Composable
internal fun TradePanelActions(checked: Boolean, flagA: TradeQuoteFlagToggleA) = toggleSection(checked, { flagA() })

/** The confirm-before-place/amend/cancel switches ([TradeQuoteAnimatedContent]), the place tip as high as [width] allows. */
@Composable
internal fun AnimatedVisibilityScope.TradePanelDetails(
    flagB: TradeQuoteFlagToggleB, flagC: TradeQuoteFlagToggleC, flagD: TradeQuoteFlagToggleD, expanded: MutableState<Boolean>,
    width: Dp, showPrice: Boolean, showFees: Boolean, showQuantity: Boolean,
) = TradeQuoteAnimatedContent({ flagB() }, { flagC() }, { flagD() }, expanded, width.value, showPrice, showFees, showQuantity)

/** Confirm before placing: its title with the tip ([OrderConfirmPanel]). */
@Composable
internal fun OneClickTradeHeadline(expanded: MutableState<Boolean>, maxHeight: Float) =
    OrderConfirmPanel(expanded, maxHeight).invoke(currentComposer, 0)

@Composable
internal fun SecondOptionHeadline() = Text(stringResource(Strings.order_confirm_amend))

@Composable
internal fun ThirdOptionHeadline() = Text(stringResource(Strings.order_confirm_cancel))

/** A header's title with its icon ([OneClickTradingLambda]). */
@Composable
internal fun ProfileHeaderTitle(title: String, icon: ImageVector) = OneClickTradingLambda(title, icon).invoke(currentComposer, 0)

/** A header's switch. */
@Composable
internal fun ProfileHeaderAction(onAction: () -> Unit, checked: Boolean) = toggleSection(checked, { onAction() })

/** The "color" page keeps the stored rise colour in [riseRed] as it changes. */
internal suspend fun TradeNavigationLaunch(riseRed: MutableState<Boolean>) = ColorSetCollector(riseRed).run()

/** The "color" page's bar: back, and Save with the chosen colour. */
@Composable
internal fun TradeFooterTopBar(onBack: () -> Unit, onSave: (Boolean) -> Unit, riseRed: MutableState<Boolean>) =
    TradeQuoteScaffoldContent(onBack, { onSave(riseRed.value) }, riseRed)

/** The "color" page's choices. */
@Composable
internal fun TradeFooterContent(padding: PaddingValues, riseRed: MutableState<Boolean>) = TradeQuoteToggleRow(padding, riseRed)

/** The "color" route's lowered content ([TradeRouteLambda2]). */
class ColorRouteLambda(private val navController: NavHostController, private val save: TradeQuoteToggleAction) :
    (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) {
        val route = TradeRouteLambda2(navController, save)
        composer.content { route(scope, entry) }
    }
}
