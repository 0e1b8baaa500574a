/*
 * Captures all arguments of renderOrderSummary, including the view model and its check, amend and
 * reset actions, so invoking it re-runs the summary with the same values.
 */
package app.trade.ui2

import androidx.compose.runtime.Composer
import recompose.updateChangedFlags
import androidx.compose.ui.Modifier
import app.amend.AmendOrderViewModel
import com.jaltaren.am.trade.AmendOrderAmendAction
import com.jaltaren.am.trade.AmendOrderCheckAction
import com.jaltaren.am.trade.ResetAmendFlagAction
import kotlin.jvm.internal.Lambda

class TradeFieldsContent(
    val modifier: Modifier,
    val state: AmendOrderViewModel,
    val isEnabled: Boolean,
    val onChange: AmendOrderCheckAction,
    val isReadOnly: Boolean,
    val options: AmendOrderAmendAction,
    val style: ResetAmendFlagAction,
    val changedFlags: Int
) : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
        // Forces bit 0x1 on the captured flags before the call; the incoming changed value is not
        // used.
        val i = updateChangedFlags(changedFlags or 0x1)
        renderOrderSummary(modifier, state, isEnabled, onChange, isReadOnly, options, style, composer, i)
    }
}
