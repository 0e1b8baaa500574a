/*
 * Serves two slot contents from one class, chosen by the stored changed value rather than the
 * invoke argument of the same name. With 0, negativeButtonSlot is treated as text and shown. With
 * any other value, it is treated as an optional click handler for a close-icon button.
 */
package app.ui.dialog

import androidx.compose.foundation.layout.RowScope
import app.block.Text
import androidx.compose.runtime.Composer
import app.ui.dialog.DialogIcons as IconSingletons
import kotlin.Function0
import kotlin.Function3
import kotlin.jvm.internal.Lambda

internal class ContentSlotLambda2(
    val negativeButtonSlot: Any?,
    val changed: Int,
): Lambda<Unit>(3),Function3<RowScope, Composer,Int, Unit>{
    override fun invoke(
        this_: RowScope, c: Composer,
        changed: Int
    ) {
        // 0: button label text; any other value: optional navigation icon of the top bar
        when (this.changed) {
            0 -> {
                // Skips when bits 0x51 read exactly 0x10. For example, 0x10 skips if the composer
                // allows it, while 0x11 composes again.
                if ((changed and 0x51) == 0x10 && c.skipping) c.skipToGroupEnd()
                else Text(negativeButtonSlot as String, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, c, 0, 0, 131070)
            }
            else -> {
                if ((changed and 0x51) == 0x10 && c.skipping) c.skipToGroupEnd()
                else {
                    // A null handler draws nothing in this branch.
                    val onClick = negativeButtonSlot as Function0<Unit>?
                    if (onClick != null)
                        labeledButton(onClick, null, false, null, null, 0f, null, IconSingletons.closeIconLambda,
                            c, 12582912, 126)
                }
            }
        }
    }
}
