/*
 * Composable body whose kind picks one of five screen pieces built around the single target
 * object: two top bars, an alert description, a trade quote action button and a set of activity
 * action buttons. Each branch casts target to the type its piece needs, so the caller must pair
 * kind with the right target, as TestApiScreen does with ScreenLambda(close, 0).
 */
package app.debug

import OooooO0.OooO0OO_2 as ComposableLambdaKt
import app.compose.joins.*
import alert.bean.PriceAlertHistoryBean
import app.alert.content.DualLineText
import app.home.layout.HomeLayoutConfig
import app.support.SupportLambda
import app.ui.dialog.TopBar
import app.ui.dialog.actionButton
import app.watchlist.contract.ActionButtons
import app.watchlist.contract.ScreenComposables
import com.jaltaren.am.home.trend.TrendFinishRef
import com.jaltaren.am.profile.TradeQuoteFinishAction
import com.jaltaren.am.watchlist.contract.ActivityDismissAction
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

class ScreenLambda(
    private val target: Any,
    private val kind: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // Every branch uses this same guard. Example: changed = 2 or 6 masks to 2, so
                // drawing depends on composer.OooOOoo() returning false. Changed = 4 masks to 0
                // and always draws.
                if ((changed and 11) != 2 || !composer.OooOOoo()) {
                    // The close action goes into the right-hand slot through ComposableWrapper
                    // with kind 0, wrapped in a composable lambda keyed -424127663.
                    TopBar(
                        title = ApiTestButtons.apiGatewayPreviewLambda, leftAction = null, rightAction = ComposableLambdaKt.OooO0O0(
                            -424127663,
                            ComposableWrapper(target as PopBackStackAction, 0),
                            composer,
                        ), textResId = null, containerColor = 0L, titleColor = 0L, leftIconColor = 0L,
                        rightIconColor = 0L, containerHeight = 0f, underlineWidth = 0f, composer = composer,
                        changed = 390, mask0 = 1018
                    )
                } else {
                    composer.OooOo0o()
                }
            }

            1 -> {
                if ((changed and 11) != 2 || !composer.OooOOoo()) {
                    val bean = target as PriceAlertHistoryBean
                    // The second line is computed by bean.describeAlert() each time this branch
                    // draws.
                    DualLineText(bean.productDesc, bean.describeAlert(), composer, 0)
                } else {
                    composer.OooOo0o()
                }
            }

            2 -> {
                if ((changed and 11) != 2 || !composer.OooOOoo()) {
                    // Uses the same bar layout as kind 0, with the title taken from
                    // HomeLayoutConfig.trendingNowStyle and the right slot built by SupportLambda
                    // with kind 2.
                    TopBar(
                        title = HomeLayoutConfig.trendingNowStyle as Function2<*, *, *>, leftAction = null, rightAction = ComposableLambdaKt.OooO0O0(
                            -36462130,
                            SupportLambda(target as TrendFinishRef, 2),
                            composer,
                        ), textResId = null, containerColor = 0L, titleColor = 0L, leftIconColor = 0L, rightIconColor = 0L, containerHeight = 0f, underlineWidth = 0f, composer = composer,
                        changed = 390, mask0 = 1018
                    )
                } else {
                    composer.OooOo0o()
                }
            }

            3 -> {
                if ((changed and 11) != 2 || !composer.OooOOoo()) {
                    actionButton(0, null, composer, target as TradeQuoteFinishAction, false)
                } else {
                    composer.OooOo0o()
                }
            }

            else /* 4 */ -> {
                // Any kind other than 0 to 3, including negative values, lands in this branch and
                // needs an ActivityDismissAction target.
                if ((changed and 11) != 2 || !composer.OooOOoo()) {
                    ActionButtons(
                        ScreenComposables.screenContentLambda,
                        target as ActivityDismissAction,
                        null,
                        composer,
                        6,
                        4
                    )
                } else {
                    composer.OooOo0o()
                }
            }
        }
    }

}
