package app.profile.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import composable.ComposableLambdaFactory.composableLambda
import app.ui.dialog.TopBar
import app.ui.dialog.actionButton
import app.ui.dialog.label
import app.webinars.WebinarsTopBarDefaults
import app.webinars.actions.WebinarsDismissAction
import com.jaltaren.am.home.webinars.WebinarsFinishAction
import kotlin.jvm.internal.Lambda

/**
 * Shared body of three (Composer, Int) content lambdas, chosen by [kind]:
 *
 * kind = 0 -> button that invokes the click callback held in [payload].
 * kind = 1 -> label showing the text held in the [payload] state, when it is not null.
 * otherwise -> top bar whose content is built from the webinars handler held in [payload].
 */
class ScreenBodyLambda(
    val payload: Any,
    val kind: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, changed: Int) {
        when (kind) {
            0 -> {
                if ((changed and 0x0000000B) != 2 || !p1.skipping) {
                    actionButton(0, null, p1, payload as () -> Unit, false)
                } else {
                    p1.skipToGroupEnd()
                }
            }
            1 -> {
                if ((changed and 0x0000000B) != 2 || !p1.skipping) {
                    val value = (payload as State<String?>).value
                    if (value != null) {
                        label(value, p1, 0)
                    }
                } else {
                    p1.skipToGroupEnd()
                }
            }
            else -> {
                if ((changed and 0x0000000B) != 2 || !p1.skipping) {
                    TopBar(
                        WebinarsTopBarDefaults.title,
                        null,
                        composableLambda(
                            506796167,
                            WebinarsDismissAction(payload as WebinarsFinishAction, 5),
                            p1
                        ),
                        null,
                        0L,
                        0L,
                        0L,
                        0L,
                        0.0f,
                        0.0f,
                        p1,
                        390,
                        1018
                    )
                } else {
                    p1.skipToGroupEnd()
                }
            }
        }
        return Unit
    }
}
