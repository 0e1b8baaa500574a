/*
 * Composable body that shows the localized home_webinars string with default arguments, unless
 * nothing changed and the composer may skip.
 */
package app.webinars

import OoooO0O.o00O0O0o_2
import androidx.compose.runtime.Composer
import com.jaltaren.trading.R
import kotlin.jvm.internal.Lambda
import o00000O0.o0000O00_2

object WebinarsContentLambda : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override operator fun invoke(it: Composer, mask: Int) {
        // The bits kept by 0b1011 must equal 0b0010, meaning unchanged and not forced, before
        // skipping is considered.
        if (mask and 0b1011 != 0b0010 || !it.skipping) {
            o00O0O0o_2.OooO0O0(
                o0000O00_2.OooOOO(R.string.home_webinars, it), null, 0L, 0L, null, null, null, 0L, null,
                null, 0L, 0, false, 0, 0, null, null, it, 0, 0, 131070
            )
        } else {
            it.skipToGroupEnd()
        }
    }
}
