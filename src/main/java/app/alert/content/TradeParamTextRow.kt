/*
 * Supplies the timeframe text for the second summary in the trade parameter section. It is drawn
 * with LabelText at the alpha chosen by the caller, which TradeParamSectionContent sets to 1.0
 * when enabled and 0.4 when disabled.
 */
package app.alert.content

import androidx.compose.runtime.Composer
import app.compose.joins.LabelTextKt
import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function3
import androidx.compose.foundation.layout.RowScope as SlotContentScope

class TradeParamTextRow(
    private val repeatTimeframe: String,
    private val alpha: Float,
) : Lambda<Unit>(3), Function3<SlotContentScope, Composer, Int, Unit> {
    override fun invoke(scope: SlotContentScope, composer: Composer, changed: Int) {
        // Skips when the flags masked with 0x51 give 16 and the composer allows skipping, keeping
        // the previous text.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Only this value and repeatTimeframe vary; the other LabelText arguments are fixed.
            val textAlpha = alpha
            LabelTextKt.LabelText(
                repeatTimeframe,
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
                1,
                0,
                null,
                null,
                textAlpha,
                composer,
                0,
                3072,
                122878,
            )
        }
    }
}
