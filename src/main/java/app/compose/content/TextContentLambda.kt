/*
 * Captures a label's text, colors, modifier and enabled flag so that, when invoked with a
 * composer, it calls drawBadgeLabel again with the same arguments.
 */
package app.compose.content

import androidx.compose.runtime.Composer
import app.compose.joins.drawBadgeLabel
import recompose.updateChangedFlags
import kotlin.jvm.internal.Lambda

class TextContentLambda(val text: String, val color: Long, val bgColor: Long, val modifier: androidx.compose.ui.Modifier, val enabled: Boolean, val changed: Int): Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    /**
     * The passed Int is ignored; the flags come only from the captured changed value, and both
     * colors are forwarded as raw Long values.
     */
    override fun invoke(composer: Composer, unchanged: Int) {
        // the low bit forces the restarted composable to recompose
        var realChanged: Int = changed or 1
        val updateFlag: Int = updateChangedFlags(realChanged)

        drawBadgeLabel(text, color, bgColor, modifier, enabled, composer, updateFlag)
    }
}
