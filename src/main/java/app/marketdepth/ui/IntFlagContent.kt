/*
 * Each call ignores its incoming flags and calls TitleBar with the stored Int or-ed with 1, passed
 * through updateChangedFlags.
 */
package app.marketdepth.ui

import androidx.compose.runtime.Composer
import recompose.updateChangedFlags
import kotlin.jvm.internal.Lambda

// Recomposes TitleBar with the stored changed flags.
class IntFlagContent(private val state: Int) : Lambda<Unit>(
    arity = 2,
), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, flags: Int) {
        TitleBar(
            updateChangedFlags(state or 1),
            composer,
        )
    }
}
