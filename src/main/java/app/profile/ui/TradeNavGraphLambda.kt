/*
 * Registers two destinations on a navigation scope. The "trade" destination renders TradeScaffold
 * from the captured settings and sections, and "color" is rendered by ColorRouteLambda. Both
 * routes share colorState, which is how the trade screen's callback reaches the color route.
 */
package app.profile.ui

import androidx.compose.runtime.Composer
import app.animation.ContentScope
import app.compose.lambda.ComposableBlock
import app.nav.NavBuilders
import app.nav.NavCommands
import app.nav.NavEntry
import app.nav.NavScope
import app.nav.NavState
import com.jaltaren.am.profile.TradeQuoteFinishAction
import com.jaltaren.am.profile.TradeQuoteFlagToggleA
import com.jaltaren.am.profile.TradeQuoteFlagToggleB
import com.jaltaren.am.profile.TradeQuoteFlagToggleC
import com.jaltaren.am.profile.TradeQuoteFlagToggleD
import com.jaltaren.am.profile.TradeQuoteToggleAction
import com.jaltaren.am.profile.TradeQuoteWebLauncher

class TradeNavGraphLambda(
    val account: TradeQuoteFinishAction,
    val showBalance: Boolean,
    val showPrice: Boolean,
    val showFees: Boolean,
    val compact: Boolean,
    val titleSection: TradeQuoteFlagToggleA,
    val priceSection: TradeQuoteFlagToggleB,
    val quantitySection: TradeQuoteFlagToggleC,
    val actionSection: TradeQuoteFlagToggleD,
    val profile: TradeQuoteWebLauncher,
    val colorState: NavState,
    val footerSection: TradeQuoteToggleAction
) : (NavScope) -> Unit {
    override fun invoke(navHost: NavScope) {
        val scaffoldRoutes = NavBuilders
        // The trade route's block is an inline lambda, so its captured fields are read again each
        // time the route composes.
        scaffoldRoutes.addComposable(
            navHost,
            "trade",
            ComposableBlock(
                -1207632645,
                { route: ContentScope, backStackEntry: NavEntry, composer: Composer, changed: Int ->
                    val onColorClick: () -> Unit = { NavCommands.select(colorState, "color") }
                    TradeScaffold(
                        account,
                        onColorClick,
                        showBalance,
                        showPrice,
                        showFees,
                        compact,
                        titleSection,
                        priceSection,
                        quantitySection,
                        actionSection,
                        profile,
                        composer,
                        0,
                        0
                    )
                },
                true
            )
        )
        // footerSection goes only to the color route; the trade route never receives it.
        NavBuilders.addComposable(
            navHost,
            "color",
            ComposableBlock(-831824220, ColorRouteLambda(colorState, footerSection), true)
        )
    }
}
