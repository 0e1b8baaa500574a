/*
 * Supplies the value slot of the frequency summary as two labeled buttons in a row scope. The
 * header action with vcMinusComposable content comes first, followed by the options action with
 * vcPlusComposable content. Both buttons share the icon size and are enabled by the same flag.
 */
package app.alert.content

import action.OptionsClickAction
import androidx.compose.runtime.Composer
import app.compose.joins.TradeParamRows as TradeParamKt
import app.ui.dialog.ButtonsKt
import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function3
import androidx.compose.foundation.layout.RowScope as RowContentScope

class TradeParamValueRow(
    private val header: HeaderClickAction,
    private val enabled: Boolean,
    private val options: OptionsClickAction,
) : Lambda<Unit>(3), Function3<RowContentScope, Composer, Int, Unit> {
    override fun invoke(scope: RowContentScope, composer: Composer, changed: Int) {
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val iconSize = TradeParamKt.IconSize
            val headerContent = TradeQuantityComposables.vcMinusComposable
            // The order of these two calls sets their order in the row: header first, options
            // second.
            ButtonsKt.labeledButton(header, null, enabled, null, null, iconSize, null, headerContent, composer, 12779520, 90)
            val optionsContent = TradeQuantityComposables.vcPlusComposable
            ButtonsKt.labeledButton(options, null, enabled, null, null, iconSize, null, optionsContent, composer, 12779520, 90)
        }
    }
}
