/*
 * Sends a stored restart call to one of four composables chosen by switchId, casting receiver and
 * payload to the types that composable expects. The incoming changed value is ignored; argFlags
 * with its lowest bit set goes through updateChangedFlags instead.
 */
package announcement

import androidx.compose.runtime.Composer
import recompose.updateChangedFlags
import app.amend.ContractSpecViewModel
import app.login.ui.DisclaimerTitle
import app.order.ui.ItemSection
import app.order.ui.ItemSectionState
import app.trade.ui2.ContractSpecs
import com.jaltaren.am.login.SelectLocationAction
import com.jaltaren.am.trade.ContractSpecFinishAction

// Restart lambda shared by several composables: switchId picks the composable that is
// called again with the same arguments and updated change flags.
class SwitchLambda(
    private val receiver: Any,
    private val payload: () -> Unit,
    private val argFlags: Int,
    private val switchId: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        when (switchId) {
            // The casts hold only if switchId was paired with matching receiver and payload types;
            // a mismatch throws ClassCastException on invoke, and any switchId other than 0, 1 or
            // 2 falls through to ContractSpecs.
            0 -> announcementContainer(receiver as androidx.compose.ui.Modifier, payload, composer, updateChangedFlags(argFlags or 1))
            1 -> DisclaimerTitle(receiver as String, payload as SelectLocationAction, composer, updateChangedFlags(argFlags or 1))
            2 -> ItemSection(receiver as ItemSectionState, payload as OooOoO0.OooO0o0_2, composer, updateChangedFlags(argFlags or 1))
            else -> ContractSpecs(receiver as ContractSpecViewModel, payload as ContractSpecFinishAction, composer, updateChangedFlags(argFlags or 1))
        }
    }
}
