/*
 * Supplies row content that emits the wt_save string as text and leaves its RowScope receiver
 * unused. It skips only when changed and 0x51 equals 16 and composer.OooOOoo() returns true. For
 * example, changed = 16 qualifies, while changed = 0x50 gives 0x50 and always emits the text.
 */
package app.watchlist.dialog

import androidx.compose.foundation.layout.RowScope as o00oO0O_2
import OoooO0O.o00O0O0o_2
import app.watchlist.WatchlistStringRes
import o00000O0.o0000O00_2
import o000oOoO.OooO_2
import o0O0oOO.OooOOo0_2
import kotlin.jvm.internal.Lambda
import app.compose.joins.*

internal object SaveButtonContent {

    val SaveButtonComposable = OooooO0.OooO00o_2(
        1937041772,
        SaveButtonLambda,
        false
    )

    object SaveButtonLambda : Lambda<Unit>(3), OooOOo0_2<o00oO0O_2, OooO_2, Int, Unit> {
        override fun invoke(scope: o00oO0O_2, composer: OooO_2, changed: Int) {
            if ((changed and 0x51) == 16 && composer.OooOOoo()) {
                composer.OooOo0o()
            } else {
                o00O0O0o_2.OooO0O0(
                    o0000O00_2.OooOOO(
                        WatchlistStringRes.wt_save,
                        composer
                    ), null, 0L, 0L, null,
                    null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070
                )
            }
        }
    }

}
