/*
 * Calls TradingSessions again with the captured key, map and flags, after forcing bit 0x01 on and
 * passing the result through updateChangedFlags.
 */
package app.trade.ui2

import recompose.updateChangedFlags
import androidx.compose.runtime.Composer

internal class CharMapParamLambdaA(
    private val key: Char,
    private val valueMap: LinkedHashMap<String, String>,
    private val changedFlags: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        val flags = changedFlags or 0x01
        val updated = updateChangedFlags(flags)
        TradingSessions(key, valueMap, composer, updated)
    }
}
