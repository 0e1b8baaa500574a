/*
 * Draws one string as emphasized Text with the stored Long as its third argument, picking the font
 * size from the string's length each time the slot lambda is invoked.
 */
package app.marketdepth.ui

import androidx.compose.runtime.Composer
import app.block.Text
import androidx.compose.ui.text.font.FontWeight
import app.layout.sp
import app.support.AnimatedTextScope
import kotlin.jvm.internal.Lambda

class AnimatedTextContent(private val value: String, private val value1: Long) : Lambda<Unit>(
    arity = 4,
), Function4<AnimatedTextScope, String, Composer, Int, Unit> {

    override fun invoke(
        scope: AnimatedTextScope,
        state: String,
        composer: Composer,
        flags: Int,
    ) {
        // Longer values get a slightly smaller font
        val fontSize = (if (this.value.length > 8) 13 else 14).sp
        // For "1234.5678" (9 characters) the size is 13 sp; for "1234.56" (7 characters) it is 14
        // sp, because only lengths above 8 shrink.
        Text(
            value, null, value1, fontSize, null, FontWeight.Emphasized, null, 0L, null, null, 0L, 0, false, 0, 0,
            null, null,
            composer,
            196608,
            0,
            131026,
        )
    }
}
