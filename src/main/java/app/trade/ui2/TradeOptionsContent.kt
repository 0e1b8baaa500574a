/*
 * Captures the arguments of RenderOrderAlert, which are the amend view model, its check, amend,
 * reset and finish actions, and the enabled and read-only flags, and re-runs that alert when
 * invoked with a composer.
 */
package app.trade.ui2

import androidx.compose.runtime.Composer
import recompose.updateChangedFlags
import app.amend.AmendOrderViewModel
import com.jaltaren.am.trade.AmendOrderAmendAction
import com.jaltaren.am.trade.AmendOrderCheckAction
import com.jaltaren.am.trade.FinishActivityAction
import com.jaltaren.am.trade.ResetAmendFlagAction
import kotlin.jvm.internal.Lambda

class TradeOptionsContent(
    val state: AmendOrderViewModel,
    val onChange: AmendOrderCheckAction,
    val isEnabled: Boolean,
    val isReadOnly: Boolean,
    val options: AmendOrderAmendAction,
    val style: ResetAmendFlagAction,
    val keyboard: FinishActivityAction,
    val changedFlags: Int
) : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
        // Bit 0x1 is forced on the stored flags; the changed argument is not read.
        val i = updateChangedFlags(changedFlags or 0x1)
        RenderOrderAlert(state, onChange, isEnabled, isReadOnly, options, style, keyboard, composer, i)
    }
}
