/*
 * Row content for a button that draws its text, leaving every other Text parameter at its default.
 */
package app.ui.text

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import app.block.TextKt

/** A button's text label (its row content). */
class TextLabel(
    val text: String,
    @Suppress("unused") val kind: Int,
) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        if ((changed and 0x51) != 16 || !composer.skipping) {
            // 131070 sets default bits 1 through 16, so only text is passed explicitly.
            TextKt.Text(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
