/*
 * Compose entry points for a trade-quote screen and its parts. TradeContent hosts a NavHost that
 * starts at the "trade" route, and TradeNavGraphLambda builds its graph from the same flags,
 * toggles and launcher. TradeScaffold and TradeAnimatedPanel accept those values too. TradeFooter
 * and TradeAnimatedPanel each remember an expanded flag and pass it to their children as a
 * MutableState. TradeScaffold also collects a balance-visibility flow from AuthStore and hands the
 * resulting State to its content.
 */
package app.profile.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import androidx.window.layout.WindowMetricsCalculator
import app.auth.AuthStore
import app.model.ProfileState
import app.shared.tagName
import app.ui.dialog.TextLayout
import com.jaltaren.am.profile.TradeQuoteFinishAction
import com.jaltaren.am.profile.TradeQuoteToggleAction
import com.jaltaren.am.profile.TradeQuoteFlagToggleA
import com.jaltaren.am.profile.TradeQuoteFlagToggleB
import com.jaltaren.am.profile.TradeQuoteFlagToggleC
import com.jaltaren.am.profile.TradeQuoteFlagToggleD
import com.jaltaren.am.profile.TradeQuoteWebLauncher

@Composable
fun TradeContent(
    finishAction: TradeQuoteFinishAction,
    toggleAction: TradeQuoteToggleAction,
    showBalance: Boolean,
    showPrice: Boolean,
    showFees: Boolean,
    showQuantity: Boolean,
    flagA: TradeQuoteFlagToggleA,
    flagB: TradeQuoteFlagToggleB,
    flagC: TradeQuoteFlagToggleC,
    flagD: TradeQuoteFlagToggleD,
    webLauncher: TradeQuoteWebLauncher,
    navController: NavHostController = rememberNavController()
) {
    // When no controller is passed, rememberNavController supplies one that is kept across
    // recompositions. The graph builder receives the same controller, so its destinations navigate
    // inside this host.
    NavHost(
        navController = navController,
        startDestination = "trade",
        builder = TradeNavGraphLambda(
            finishAction,
            showBalance,
            showPrice,
            showFees,
            showQuantity,
            flagA,
            flagB,
            flagC,
            flagD,
            webLauncher,
            navController,
            toggleAction
        )
    )
}

@Composable
fun ProfileHeader(
    title: String,
    profile: ProfileState,
    enabled: Boolean,
    modifier: Modifier,
    onAction: () -> Unit
) {
    // The modifier goes to TextLayout's trailing argument rather than to an outer layout, and
    // enabled reaches only the action slot.
    TextLayout(
        icon = { ProfileHeaderTitle(title, profile) },
        trailing = modifier,
        action = { ProfileHeaderAction(onAction, enabled) }
    )
}

@Composable
fun TradeFooter(
    quickLabelProfile: () -> Unit,
    helpProfile: (Boolean) -> Unit
) {
    // Starts expanded (true), unlike the panel's flag. It survives recomposition but is lost when
    // TradeFooter leaves the composition.
    val expanded = remember { mutableStateOf(true) }

    // Keyed on Unit, so TradeNavigationLaunch runs once when TradeFooter enters composition and is
    // cancelled when it leaves. Recomposition does not restart it, even when new callbacks arrive.
    LaunchedEffect(Unit) {
        TradeNavigationLaunch(expanded)
    }

    // The top bar and the content share one expanded state object, so a change made through either
    // is seen by both on the next recomposition.
    Scaffold(
        topBar = { TradeFooterTopBar(quickLabelProfile, helpProfile, expanded) },
        content = { padding -> TradeFooterContent(padding, expanded) }
    )
}

@Composable
fun TradeAnimatedPanel(
    showBalance: Boolean,
    showPrice: Boolean,
    showFees: Boolean,
    showQuantity: Boolean,
    flagA: TradeQuoteFlagToggleA,
    flagB: TradeQuoteFlagToggleB,
    flagC: TradeQuoteFlagToggleC,
    flagD: TradeQuoteFlagToggleD,
    webLauncher: TradeQuoteWebLauncher
) {
    // Current window width converted to dp, handed to the details section.
    val windowBounds = WindowMetricsCalculator.getOrCreate()
        .computeCurrentWindowMetrics(LocalContext.current).bounds
    // Window bounds are in pixels, and toDp divides by the current density. For example, 1080 px
    // at density 2.625 gives about 411 dp. The value is read again on each composition.
    val screenWidthDp = with(LocalDensity.current) { windowBounds.width().toDp() }

    // Collapsed by default. The parent holds this state, so it keeps its value while
    // AnimatedVisibility hides the details.
    val expanded = remember { mutableStateOf(false) }

    // Order matters: the padding insets the panel 16 dp on each side, then the clip rounds the
    // corners to 8 percent of the shorter side, and only then is the surface colour painted, so
    // the background follows the rounded shape.
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .clip(RoundedCornerShape(8))
            .background(MaterialTheme.colorScheme.surface)
    ) {
        TextLayout(
            icon = { TradePanelTitle(webLauncher) },
            action = { TradePanelActions(showBalance, flagA) }
        )
        // The details enter and exit with the default animations, driven by showBalance alone. The
        // price, fee and quantity flags only reach the details while they are shown.
        AnimatedVisibility(visible = showBalance) {
            TradePanelDetails(
                flagB,
                flagC,
                flagD,
                expanded,
                screenWidthDp,
                showPrice,
                showFees,
                showQuantity
            )
        }
    }
}

@Composable
fun TradeScaffold(
    finishAction: TradeQuoteFinishAction,
    panel: ComposeDataSlot?,
    showBalance: Boolean,
    showPrice: Boolean,
    showFees: Boolean,
    showQuantity: Boolean,
    flagA: TradeQuoteFlagToggleA,
    flagB: TradeQuoteFlagToggleB,
    flagC: TradeQuoteFlagToggleC,
    flagD: TradeQuoteFlagToggleD,
    webLauncher: TradeQuoteWebLauncher
) {
    // Holds false until the flow first emits. Collection pauses while the lifecycle is below
    // STARTED, and the last collected value stays in place meanwhile.
    val scaffoldState = AuthStore.getInstance().showBalanceFlow
        .collectAsStateWithLifecycle(initialValue = false)

    // The State object itself is passed down, not its value, so the value is read inside
    // TradeScaffoldContent rather than in this function.
    Scaffold(
        topBar = { TradeAnimatedPageContentContent(finishAction) },
        containerColor = tagName(),
        content = { padding ->
            TradeScaffoldContent(
                padding,
                panel,
                showBalance,
                showPrice,
                showFees,
                showQuantity,
                flagA,
                flagB,
                flagC,
                flagD,
                webLauncher,
                scaffoldState
            )
        }
    )
}
