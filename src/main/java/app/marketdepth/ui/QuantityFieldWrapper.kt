/*
 * Stores a Boolean, a Modifier, a TopAppearAction and an Int. Each invocation passes the first
 * three to ActionContent in that order, with the Int or-ed with 1 and run through
 * updateChangedFlags as its flags; the flags given to invoke are not forwarded.
 */
package app.marketdepth.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import recompose.updateChangedFlags
import kotlin.jvm.internal.Lambda

// Recomposes ActionContent with the stored arguments and changed flags.
class QuantityFieldWrapper(
    private val state: Boolean,
    private val state1: Modifier,
    private val state2: TopAppearAction,
    private val state3: Int,
) : Lambda<Unit>(
    arity = 2,
), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, flags: Int) {
        ActionContent(
            state,
            state1,
            state2,
            composer,
            updateChangedFlags(state3 or 1),
        )
    }
}
