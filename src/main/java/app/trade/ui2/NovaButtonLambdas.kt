/*
 * Holds three prebuilt row-content lambdas for the amend, no and yes buttons, and each one shows a
 * single Text with a localized label. Each public value wraps a private singleton in
 * ComposableLambdaInstance under its own fixed key. Because of that, a button's row slot gets the
 * same instance on every composition. All three bodies follow one pattern. They look up the string
 * through stringResource with the current composer and pass fixed values for every other Text
 * argument. When the composer reports that nothing has to be redrawn, they skip to the group end
 * instead.
 */
package app.trade.ui2

import androidx.compose.foundation.layout.RowScope
import composition.ComposableLambdaInstance
import app.amend.TradeParamFields
import app.block.Text
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.Composer
import resources.stringResource

/** Content lambdas for the amend, no and yes buttons */
object NovaButtonLambdas {
    /** lambda--1257462662 */
    val amendButtonLambda =
        ComposableLambdaInstance(
            key = -1257462662,
            tracked = false,
            block = AmendButtonContent,
        )

    /** lambda--1257462662 */
    private object AmendButtonContent : Lambda<Unit>(3),
        Function3<RowScope, Composer, Int, Unit> {
        // The row slot calls this with the row scope, the composer and the change flags. The row
        // scope is never read, so only the composer and the flags decide whether the label is
        // emitted.
        override fun invoke(rowScope: RowScope, composer: Composer, changed: Int) {
            // The label is drawn unless two things are both true: the flags masked with 81 equal
            // 16, and the composer is skipping. For example, changed = 16 while skipping takes the
            // else branch. With changed = 17, 17 and 81 = 17, so the text is drawn again.
            if ((changed and 81) != 16 || !composer.skipping) {
                // Every argument except the label string and the composer is a fixed value, so the
                // three buttons differ only in which resource they read.
                Text(
                    stringResource(TradeParamFields.td_amend, composer),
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
                    131070,
                )
            } else {
                // Skipping keeps what this group emitted last time, so the label stays on screen
                // without the string being looked up again.
                composer.skipToGroupEnd()
            }
        }
    }

    /** lambda-1717971817 */
    val noButtonLambda =
        ComposableLambdaInstance(
            key = 1717971817,
            tracked = false,
            block = NegativeButtonContent,
        )

    /** lambda-1717971817 */
    private object NegativeButtonContent : Lambda<Unit>(3),
        Function3<RowScope, Composer, Int, Unit> {
        override fun invoke(rowScope: RowScope, composer: Composer, changed: Int) {
            // Uses the same skip test as the amend content; only the resource differs.
            if ((changed and 81) != 16 || !composer.skipping) {
                Text(
                    stringResource(TradeParamFields.td_no, composer),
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
                    131070,
                )
            } else {
                // Leaves the previously emitted no label in place.
                composer.skipToGroupEnd()
            }
        }
    }

    /** lambda-940664019 */
    val yesButtonLambda =
        ComposableLambdaInstance(
            key = 940664019,
            tracked = false,
            block = YesButtonContent,
        )

    /** lambda-940664019 */
    private object YesButtonContent : Lambda<Unit>(3),
        Function3<RowScope, Composer, Int, Unit> {
        override fun invoke(rowScope: RowScope, composer: Composer, changed: Int) {
            // Uses the same skip test as the other two buttons, so the yes label is redrawn on any
            // forced or changed call.
            if ((changed and 81) != 16 || !composer.skipping) {
                Text(
                    stringResource(TradeParamFields.td_yes, composer),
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
                    131070,
                )
            } else {
                // Leaves the previously emitted yes label in place.
                composer.skipToGroupEnd()
            }
        }
    }
}
