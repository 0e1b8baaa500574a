/*
 * Calls ActionButtons again with the captured selection, key and trade parameters. The stored
 * flags get bit 0x01 set and pass through updateChangedFlags before the call.
 */
package app.trade.ui2

import com.jaltaren.am.trade.ContractSpecFinishAction
import recompose.updateChangedFlags
import androidx.compose.runtime.Composer

internal class CharParamLambda(
    private val selected: Boolean,
    private val key: Char,
    private val tradeParams: ContractSpecFinishAction,
    private val changedFlags: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        val flags = changedFlags or 0x01
        val updated = updateChangedFlags(flags)
        ActionButtons(selected, key, tradeParams, composer, updated)
    }
}
