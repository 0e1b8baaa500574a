/*
 * Composable lambda that, when it has to run, passes a value built from color, together with
 * content, to o000oOoO.OooOo0O_2.OooO00o.
 */
package app.ui.dialog

import OoooO0O.Oooo000_2
import app.compose.joins.OooO0O0
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

class ColoredContentLambda(
    val color: Long,
    val content: (Composer, Int) -> Unit,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        // Runs unless the masked flags read 2 (unchanged) while the composer is skipping.
        if (flags and 0xb != 2 || !composer.skipping) {
            o000oOoO.OooOo0O_2.OooO00o(
                Oooo000_2.OooO00o_4.OooO0O0(o00o0O.OooOo0O_2(color)),
                content, composer, 8
            )
        } else composer.skipToGroupEnd()
    }
}
