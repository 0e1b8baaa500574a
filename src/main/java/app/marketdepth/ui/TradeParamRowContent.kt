/*
 * Stores two strings, a Modifier, a Long, a Boolean and an Int. Each invocation forwards the first
 * five to PriceText in declaration order, with the Int or-ed with 1 and put through
 * updateChangedFlags as the flags argument; the flags passed to invoke itself are dropped.
 */
package app.marketdepth.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import recompose.updateChangedFlags
import kotlin.jvm.internal.Lambda

// Recomposes PriceText with the stored arguments and changed flags.
class TradeParamRowContent(
    private val state: String,
    private val state1: String,
    private val state2: Modifier,
    private val state3: Long,
    private val state4: Boolean,
    private val state5: Int,
) : Lambda<Unit>(
    arity = 2,
), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, flags: Int) {
        PriceText(
            state,
            state1,
            state2,
            state3,
            state4,
            composer,
            updateChangedFlags(state5 or 1),
        )
    }
}
