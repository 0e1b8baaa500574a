/*
 * Holds two composable lambdas, each built once as a field of a singleton object. One draws the
 * lg_vc_biometric drawable as an Icon, and the other shows the lg_login string as Text in a
 * RowScope content slot. Each checks its changed flags and the composer's skipping state first,
 * and emits only when recomposition cannot be skipped.
 */
package app.login.ui

import androidx.compose.ui.Modifier
import com.jaltaren.trading.R.drawable as DrawableIds
import com.jaltaren.trading.R.string as StringIds
import app.compose.joins.ComposableLambda
import androidx.compose.foundation.layout.RowScope as ButtonContentScope
import material.IconKt
import app.block.TextKt
import app.compose.joins.PainterResources
import resources.StringResources
import androidx.compose.runtime.Composer

object BiometricComposables {
    @JvmField
    val biometricLambda = ComposableLambda(-598324534, { composer: Composer, changed: Int ->
        // Skip when the inputs are unchanged since the last composition
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            IconKt.Icon(PainterResources.painterResource(DrawableIds.lg_vc_biometric, 0, composer), "",
                androidx.compose.foundation.layout.OooO0o_2.OooOO0(Modifier, 48), 0L, composer, 440, 8)
        }
    }, false)

    @JvmField
    val loginButtonLambda = ComposableLambda(1487852570, { _: ButtonContentScope, composer: Composer, changed: Int ->
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            TextKt.Text(StringResources.stringResource(StringIds.lg_login, composer), null, 0L, 0L, null, null, null, 0L,
                null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
        }
    }, false)
}
