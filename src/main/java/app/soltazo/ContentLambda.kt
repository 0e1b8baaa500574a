/*
 * Chooses one of four small composable bodies by the shift value, and each branch casts the
 * captured target to the type it needs. Shift 0 shows the ask price from the view model's order
 * form and 1 shows an action button. Shift 2 shows a top bar whose action content is a nested
 * ContentLambda2, and any other value shows text made of an edit label followed by the target
 * string. Each branch skips itself when the changed bits and the composer allow it.
 */
package app.soltazo

import app.block.Text
import app.login.ui.ContentLambda2
import app.profile.ui.SettingsLambdas
import app.ui.dialog.TopBar
import app.ui.dialog.actionButton
import com.jaltaren.am.home.forex.FinishActivityFunction
import com.jaltaren.am.profile.AboutUsFinishAction
import composable.ComposableLambdaFactory
import kotlin.jvm.internal.Lambda
import outline.joinStrings
import app.watchlist.WatchlistStringRes
import resources.stringResource
import androidx.compose.runtime.Composer
import trade.delegate.TradeDelegateShares

class ContentLambda(@JvmField val target: Any, @JvmField val shift: Int) :
    Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // If the target has the wrong type for the chosen shift, the cast throws a
        // ClassCastException.
        when (shift) {
            0 -> {
                // Masking with 0xb keeps only the bits tested here. A changed value of 2 or 6
                // gives 2 and allows skipping, while 0 or 4 gives 0 and always recomposes.
                if ((changed and 0xb) == 0x2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    AskPriceLabel(ask = (target as TradeDelegateShares).orderForm.ask, composer, 0)
                }
            }
            1 -> {
                if ((changed and 0xb) == 0x2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    actionButton(
                        0,
                        null,
                        composer,
                        target as FinishActivityFunction,
                        false
                    )
                }
            }
            2 -> {
                // Uses the same skip test as above, with the two branches swapped.
                if ((changed and 0xb) != 2 || !composer.skipping) {
                    TopBar(
                        SettingsLambdas.aboutUsLambda as Function2<*, *, *>,
                        null,
                        ComposableLambdaFactory.composableLambda(
                            -732802415,
                            ContentLambda2(target as AboutUsFinishAction, 2),
                            composer
                        ),
                        null,
                        0L,
                        0L,
                        0L,
                        0L,
                        0.0f,
                        0.0f,
                        composer,
                        0x186,
                        0x3fa
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                if ((changed and 0xb) != 2 || !composer.skipping) {
                    // For a target of Tech, the text is the wt_edit string, then a space, then
                    // Tech.
                    Text(
                        joinStrings(
                            stringResource(WatchlistStringRes.wt_edit, composer),
                            " "
                        ).append(target as String)
                            .toString(),
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        0x1fffe
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
