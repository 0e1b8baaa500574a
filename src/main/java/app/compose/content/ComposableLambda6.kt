/*
 * Captures the enabled, modifier and readonly arguments and, when invoked with a composer, calls
 * optionBadge again with them and the adjusted flags.
 */
package app.compose.content

import androidx.compose.runtime.Composer
import recompose.updateChangedFlags
import kotlin.jvm.internal.Lambda
import app.compose.content.BadgeKt.optionBadge

class ComposableLambda6(val enabled: Boolean, val modifier: androidx.compose.ui.Modifier, val readonly: Boolean, val changed: Int): Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    /**
     * The passed Int is ignored; the flags come only from the captured changed value.
     */
    override fun invoke(composer: Composer, unchanged: Int) {
        // the low bit forces the restarted composable to recompose
        var realChanged: Int = changed or 1
        val updateFlag = updateChangedFlags(realChanged)

        optionBadge(enabled, modifier, readonly, composer, updateFlag)
    }
}
