/*
 * Holds two composable lambdas that are created once with fixed keys, so every use shares the same
 * instances. The first draws the login drawable as an icon labelled with the login string. The
 * second draws a 48 by 16 arrow with corner 5, color 0L and no border. Each one skips its body
 * only when the change flags masked with 0xB equal 0x2 and the composer is skipping.
 */
package app.ui.layout

import app.compose.joins.*
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import resources.stringResource
import app.block.Icon
import app.entityselect.Drawables
import app.entityselect.Strings
import app.ui.dialog.ArrowIcon

internal object LoginComposableSingletons {
    val loginScreenLambda: ComposableLambda =
        composableLambdaInstance(-1700848108, false, object :
            (Composer, Int) -> Unit {
            override fun invoke(composer: Composer, changed: Int) {
                // For example, changed 0x2 masks to 0x2 and may skip, changed 0x6 also masks to
                // 0x2 and may skip, and changed 0x3 masks to 0x3 and always draws.
                if ((changed and 0xB) == 0x2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Zero is passed down as changed, so the icon gets no change information from
                    // this lambda.
                    Icon(
                        painter = painterResource(Drawables.vc_login, composer, 0),
                        contentDescription = stringResource(Strings.login, composer),
                        composer = composer, changed = 0,
                    )
                }
            }
        })
    val spacerLambda: ComposableLambda =
        composableLambdaInstance(-995674691, false, object :
            (Composer, Int) -> Unit {
            override fun invoke(composer: Composer, changed: Int) {
                if ((changed and 0xB) == 0x2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // All sizes and colors are constants here, so each call draws the same arrow
                    // whatever this lambda was given.
                    ArrowIcon.drawArrowIcon(
                        height = 16,
                        width = 48,
                        corner = 5,
                        color = 0L,
                        borderColor = null,
                        composer = composer, changed = 0,
                    )
                }
            }
        })
}
