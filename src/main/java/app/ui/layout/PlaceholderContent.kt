/*
 * Draws title one of two ways chosen by kind: 0 gives EllipsizedText with the font size from
 * OooOooo.o0ooOoO_2.OooOOo0(12), and any other value gives DialogContent. Each branch draws unless
 * the composer may skip.
 */
package app.ui.layout

import app.compose.joins.*
import androidx.compose.runtime.Composer
import app.banner.EllipsizedText
import app.ui.dialog.DialogContent
import kotlin.jvm.internal.Lambda

class PlaceholderContent(
    val title: String,
    val kind: Int,
) : Lambda<Unit>(2),
    Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // Only 0 picks the text branch; every other kind, negative ones included, goes to
        // DialogContent.
        when (kind) {
            // Draws unless changed masked with 0x0B equals 0x02 and the composer is skipping: 0x02
            // or 0x06 while skipping jumps to the group end, while 0x03 or 0x0A draws.
            0 -> if ((changed and 0x0000000B) != 0x00000002 || !composer.skipping) {
                val fontSize = OooOooo.o0ooOoO_2.OooOOo0(12)
                EllipsizedText(
                    title, null, 0L, null, null, null, 0L, null, null, 0L, false, 0,
                    null, 0L, fontSize, 0.0f, 0.0f,
                    composer,
                    0,
                    24576,
                    114686,
                )
            } else {
                composer.skipToGroupEnd()
            }
            else -> if ((changed and 0x0000000B) != 0x00000002 || !composer.skipping) {
                DialogContent(
                    title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, 0.0f,
                    composer,
                    0,
                    0,
                    262142,
                )
            } else {
                composer.skipToGroupEnd()
            }
        }
    }
}
