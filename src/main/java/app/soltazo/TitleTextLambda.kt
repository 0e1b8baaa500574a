/*
 * Composable body that draws the captured text at 14.sp, skipping when the masked changed bits
 * equal 2 and the composer is skipping.
 */
package app.soltazo

import app.block.Text
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

class TitleTextLambda(val text: String) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 11) == 2 && composer.skipping) composer.skipToGroupEnd()
        else Text(text, null, 0L, 14.sp, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131062)
    }
}
