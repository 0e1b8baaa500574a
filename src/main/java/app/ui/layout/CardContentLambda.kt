/*
 * Wraps HomeCardLayout in a composition-local provider. It supplies the key
 * OoooO0O.Oooo000_2.OooO00o_4 with a value built from another local read from the composer, so the
 * card content sees that value.
 */
package app.ui.layout

import app.compose.joins.*
import com.jaltaren.am.home.OpenPositionAction
import kotlin.jvm.internal.Lambda
import o000oOoO.OooO_2

class CardContentLambda(
    val card: OpenPositionAction,
    val title: String,
    val subtitle: String
) : Lambda<Any?>(3), o0O0oOO.OooOOo0_2<Any?, Any?, Any?, Any?> {
    override fun invoke(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as OooO_2
        val changed = (changedArg as Number).toInt()
        // Mask 81 tests the changed bits of both used parameters; a value of 16 plus a skipping
        // composer reuses the last output.
        if ((changed and 81) == 16 && composer.OooOOoo()) {
            composer.OooOo0o()
        } else {
            val compositionLocal: o000oOoO.Oooo0o0_2 = OoooO0O.Oooo000_2.OooO00o_4
            o000oOoO.OooOo0O_2.OooO00o(
                OoooO0O.OooOOo0_2.OooO00o((composer.OooOO0o(OoooO0O.OooOoOO_2.OooO00o_4) as OoooO0O.OooOoO_2).OooOO0, compositionLocal),
                OooooO0.OooO0OO_2.OooO0O0(-1941357428, HomeCardLayout(card, title, subtitle), composer), composer, 56)
        }
        return o0O0o0Oo.OooOoo0_2.OooO00o
    }
}
