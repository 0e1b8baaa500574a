/*
 * Row-scoped content lambda that passes label to Text, with every other argument null, zero or
 * false. It skips when the changed bits mark label unchanged and the composer may skip.
 */
package app.ui.dialog

import androidx.compose.foundation.layout.RowScope
import app.block.Text
import androidx.compose.runtime.Composer

class NovaButtonContent(val label: String) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int): Unit {
        if ((changed and 0x51) != 16 || !composer.skipping) {
            Text(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
        } else composer.skipToGroupEnd()
    }
}
