/*
 * Draws one of three bodies chosen by kind: 0 shows an action button for a PushPopAction, 1 shows
 * the string held in a MutableState as a label, and any other kind calls a stored three-argument
 * content function with the column scope instance. Each branch skips its whole group when the
 * flags report no change and the composer is skipping.
 */
package app.debug

import app.ui.dialog.actionButton
import widgets.label
import kotlin.jvm.internal.Lambda
import app.compose.joins.ColumnScopeInstance
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

class BodyLambda(val callback: Any?, val kind: Int) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        when (kind) {
            0 -> {
                // Only a masked value of exactly 2 means the inputs are unchanged, and skipping
                // also requires the composer to allow it.
                if ((flags and 11) == 2 && composer!!.skipping) composer.skipToGroupEnd()
                else actionButton(0, null, composer, callback as PushPopAction, false)
            }
            1 -> {
                if ((flags and 11) == 2 && composer!!.skipping) composer.skipToGroupEnd()
                else {
                    val sl = callback as MutableState<String?>
                    val value = sl.value
                    // A null state value draws nothing, and the group still closes normally.
                    if (value != null) label(value, composer, 0)
                }
            }
            else -> {
                if ((flags and 11) == 2 && composer!!.skipping) composer.skipToGroupEnd()
                else (callback as Function3<Any?, Composer?, Int, Unit>)(ColumnScopeInstance.instance, composer, 0)
            }
        }
    }
}
