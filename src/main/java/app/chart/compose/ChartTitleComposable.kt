/*
 * Composes the captured text and color through o00O0O0o_2.OooO0O0 with fixed values for the
 * remaining arguments, but skips the group when the masked changed bits are 2 and the composer may
 * skip.
 */
package app.chart.compose

import OoooO0O.o00O0O0o_2
import androidx.compose.runtime.Composer

class ChartTitleComposable(
    private val text: String,
    private val color: Long
) :
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if (((changed and 0x0000000B) != 2) || !composer.skipping) {

            o00O0O0o_2.OooO0O0(
                text, null, 0L, color, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null,
                composer, 0, 3120, 120822
            )

        } else {
            composer.skipToGroupEnd()
        }
    }
}
