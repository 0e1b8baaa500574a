package app.ui.dialog

import androidx.compose.foundation.layout.RowScope
import app.block.TextKt
import androidx.compose.runtime.Composer

class NovaButtonCaption(
    val text: String,
) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        if ((changed and 0x51) != 16 || !composer.skipping) {
            TextKt.Text(
                text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 0, 0, 131070,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
