/*
 * Serves three composable bodies, chosen by kind. Kind 0 runs the composable lambda held in a
 * MutableState target, kind 1 draws a TopBar whose action icon wraps the target callback, and any
 * other kind draws an actionButton for a FinishNotificationFunction target. Each branch reads p1
 * as the Composer and p2 as the changed flags, and skips to the group end when nothing changed and
 * skipping is allowed. The type expected for target depends on kind, so a mismatched pair fails
 * with a ClassCastException.
 */
package app.profile.dialog

import app.block.IconActionLambda
import app.profile.ui.DeviceSettingsLambdas
import app.ui.dialog.TopBar
import app.ui.dialog.actionButton
import com.jaltaren.am.profile.FinishNotificationFunction
import composable.ComposableLambdaFactory as ComposableLambdas
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

class ComposeSwitchLambda(
    private val target: Any,
    private val kind: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    ((target as MutableState<*>).value as (Composer, Int) -> Unit).invoke(composer, 0)
                }
                return Unit
            }
            1 -> {
                val composer = p1 as Composer
                // This mask is 0xb rather than the 3 used by kind 0, so bit 3 also counts: flags
                // 10 (8+2) give 10 and do not skip, while flags 6 give 2 and may skip.
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    TopBar(
                        DeviceSettingsLambdas.manageDevicesLambda as Function2<*, *, *>,
                        null,
                        ComposableLambdas.remember(666641294, IconActionLambda(target as () -> Unit, 4), composer),
                        null,
                        0L,
                        0L,
                        0L,
                        0L,
                        0f,
                        0f,
                        composer,
                        390,
                        1018,
                    )
                }
                return Unit
            }
            else -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    actionButton(0, null, composer, target as FinishNotificationFunction, false)
                }
                return Unit
            }
        }
    }
}
