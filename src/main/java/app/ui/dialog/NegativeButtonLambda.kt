/*
 * Shows a fixed text inside a row, skipping when its inputs are unchanged.
 */
package app.ui.dialog

import androidx.compose.foundation.layout.RowScope
import app.block.Text
import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda

internal class NegativeButtonLambda(
    val text: String
): Lambda<Unit>(3), Function3<RowScope, Composer, Int, Unit>{
    override fun invoke(p1: RowScope, p2: Composer, p3: Int) {
        // The mask 0x51 must equal 0x10, as in 0x10, and the composer must be skipping; otherwise
        // the text is drawn again.
        if((p3 and 0x51) == 0x10 && p2.skipping)
            p2.skipToGroupEnd()
        else Text(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
            p2, 0, 0, 131070)
    }
}
