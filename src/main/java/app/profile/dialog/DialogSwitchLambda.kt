/*
 * Three one-argument lambdas chosen by kind. Kind 0 shows a ProfileDialog and returns a
 * DialogDismissAction that closes it, kind 1 reads one index from an ActionVector and returns
 * null, and other kinds turn a text style size into pixels wrapped in an Offset.
 */
package app.profile.dialog

import androidx.compose.ui.util.packInts
import runtime.ComposeSlotSetter
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Density
import units.Offset
import units.TextStyleHolder
import vectors.ActionVector

class DialogSwitchLambda(
    private val target: Any,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = p1 as ComposeSlotSetter
                val dialog = target as ProfileDialog
                dialog.show()
                return DialogDismissAction(dialog)
            }
            1 -> {
                val index = (p1 as Number).toInt()
                (target as ActionVector).get(index)
                return null
            }
            else -> {
                val density = p1 as Density
                val state = target as State<*>
                val textStyle = state.value as TextStyleHolder
                // The pixel value is truncated to Int and packed with 0 as the second value, so
                // 32.7 px becomes packInts(32, 0).
                val l = packInts(density.toPx(textStyle.size).toInt(), 0)
                return Offset(l)
            }
        }
    }
}
