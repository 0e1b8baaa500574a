/*
 * Supplies the text for a privacy dialog: the lg_disclaimer body and the lg_disagree and lg_agree
 * button labels, each a composable lambda stored once in an object field. The body lambda takes
 * only the composer and flags. The two button lambdas also receive a RowScope that they ignore,
 * and all three skip on the same flag checks.
 */
package app.login.ui

import com.jaltaren.trading.R.string as StringIds
import app.compose.joins.ComposableLambda
import androidx.compose.foundation.layout.RowScope as ButtonContentScope
import app.block.TextKt
import resources.StringResources
import androidx.compose.runtime.Composer

object PrivacyDialogComposables {
    @JvmField
    val disclaimerLambda = ComposableLambda(608976016, { composer: Composer, changed: Int ->
        // Skip when the inputs are unchanged since the last composition
        if ((changed and 0xb) == 2 && composer.skipping) {
            // On this path the composer keeps the Text emitted earlier, so no string resource is
            // read again.
            composer.skipToGroupEnd()
        } else {
            TextKt.Text(StringResources.stringResource(StringIds.lg_disclaimer, composer), null, 0L, 0L, null, null, null, 0L,
                null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
        }
    }, false)

    @JvmField
    val disagreeLambda = ComposableLambda(-802838701, { _: ButtonContentScope, composer: Composer, changed: Int ->
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            TextKt.Text(StringResources.stringResource(StringIds.lg_disagree, composer), null, 0L, 0L, null, null, null, 0L,
                null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
        }
    }, false)

    @JvmField
    val agreeLambda = ComposableLambda(-201416131, { _: ButtonContentScope, composer: Composer, changed: Int ->
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            TextKt.Text(StringResources.stringResource(StringIds.lg_agree, composer), null, 0L, 0L, null, null, null, 0L,
                null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
        }
    }, false)
}
