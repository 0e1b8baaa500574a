/*
 * Restartable wrapper that calls TradeParamBox again with the captured leading and trailing
 * content, modifier, label, enabled state and supporting text.
 */
package app.soltazo

import androidx.compose.ui.Modifier
import composeext.ChangedFlags
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.Composer

class SoltaZoRowField(
    val leading: ComposableLambda,
    val trailing: ComposableLambda,
    val modifier: Modifier,
    val label: String,
    val enabled: Boolean,
    val supportingText: String,
    val flags: Int,
    val changed: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changedArg: Int) {
        // Only flags is adjusted: its lowest bit is set and it goes through ChangedFlags.update.
        // changed is passed unchanged.
        TradeParamBox(
            leading, trailing, modifier, label, enabled, supportingText, composer,
            ChangedFlags.update(flags or 1), changed,
        )
    }
}
