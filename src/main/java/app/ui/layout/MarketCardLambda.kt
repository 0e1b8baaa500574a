/*
 * Renders one market card for a forex entry. It always calls showMarketCard, never skipping; the
 * flag word is forced to have bit 1 set, so flags 6 becomes 7 before conversion.
 */
package app.ui.layout

import app.compose.joins.*
import app.home.bean.ForexBean
import kotlin.jvm.internal.Lambda
import o000oOoO.OooO_2

class MarketCardLambda(
    val forex: ForexBean,
    val showDivider: Boolean,
    val flags: Int
) : Lambda<Any?>(2), o0O0oOO.OooOOOo_2<Any?, Any?, Any?> {

    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as OooO_2
        val updatedFlags: Int = OooOoo0.OoooOO0_2.OooOo0o(flags or 1)
        showMarketCard(forex, showDivider, composer, updatedFlags)
        return o0O0o0Oo.OooOoo0_2.OooO00o
    }
}
