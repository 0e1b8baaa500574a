/*
 * A content lambda that takes PaddingValues and renders the order summary inside that padding.
 */
package app.trade.ui2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.amend.AmendOrderViewModel
import com.jaltaren.am.trade.AmendOrderAmendAction
import com.jaltaren.am.trade.AmendOrderCheckAction
import com.jaltaren.am.trade.ResetAmendFlagAction
import kotlin.jvm.internal.Lambda

class TradeRowContent(
    val state: AmendOrderViewModel,
    val isEnabled: Boolean,
    val onChange: AmendOrderCheckAction,
    val isReadOnly: Boolean,
    val options: AmendOrderAmendAction,
    val style: ResetAmendFlagAction
) : Lambda<Unit>(3), Function3<PaddingValues, Composer, Int, Unit> {
    override fun invoke(scope: PaddingValues, composer: Composer, changed: Int) {
        // 內距參數未變且可略過重組時，直接跳到群組結尾
        val i = if ((changed and 0x0E) == 0) changed or if (composer.changed(scope)) 0x04 else 0x02 else changed
        // Skipping happens only if 0x02 and 0x10 are set and 0x01, 0x08 and 0x40 are clear, as in
        // 0x12.
        if ((i and 0x5B) == 0x12 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val modifier = Modifier.padding(scope)
        // Fixed flags 0x40 are passed here, not i.
        renderOrderSummary(modifier, state, isEnabled, onChange, isReadOnly, options, style, composer, 0x40)
    }
}
