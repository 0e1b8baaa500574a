/*
 * Draws the title through OoooO0O.o00O0O0o_2.OooO0O0 with a modifier built from Modifier and 1.0f,
 * with o0000OOo.OooO0oO_2(3), and with a style derived from a composer-provided value.
 */
package app.login.ui

import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda
import app.compose.joins.*
import o0000O0O.OooOOO_3
import o000oOoO.OooO_2

class TitleTextLambda(
    val title: String
) : Lambda<Unit>(2), Function2<OooO_2, Int, Unit> {
    override fun invoke(composer: OooO_2, changed: Int) {
        // As in the other composables, changed = 2 or 6 masks to 2 and lets the skip branch run.
        if ((changed and 11) == 2 && composer.OooOOoo()) {
            composer.OooOo0o()
        } else {
            val layoutConstraints = androidx.compose.foundation.layout.OooO0o_2.OooO0OO(Modifier, 1.0f)
            val lineHeights = o0000OOo.OooO0oO_2(3)
            // The style starts from the OooOO0 field of the value composer.OooOO0o returns for
            // OoooO0O.o00O0OO_2.OooO00o_4, cast to OoooO0O.oo0o0O0_2 so that any other type
            // throws. It adds a size built from 16 and o0000O0O.OooOOO_2.OooOOO_3.
            val boldStyle = o0000.OooOooO_2.OooO00o(
                ((composer.OooOO0o(OoooO0O.o00O0OO_2.OooO00o_4) as OoooO0O.oo0o0O0_2).OooOO0), 
                0L, 
                OooOooo.o0ooOoO_2.OooOOo0(16), 
                o0000O0O.OooOOO_2.OooOOO_3, 
                null, 
                0L, 
                0L, 
                null, 
                null, 
                16777209 
            )
            OoooO0O.o00O0O0o_2.OooO0O0(
                title, 
                layoutConstraints, 
                0L, 
                0L, 
                null, 
                null, 
                null, 
                0L, 
                null, 
                lineHeights, 
                0L, 
                0, 
                false, 
                0, 
                0, 
                null, 
                boldStyle, 
                composer, 
                48, 
                0, 
                65020 
            )
        }
    }
}
