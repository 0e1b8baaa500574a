/*
 * Replays HeaderBanner with the stored scope and page state, passing changedFlags with bit 0 set
 * (0 becomes 1) through OooOoo0.OoooOO0_2.OooOo0o.
 */
package app.login.ui

import OoooO0O.o0000o0O_2
import kotlin.jvm.internal.Lambda
import o000oOoO.OooO_2

class OverlayContentLambda(
    val scope: Oooo00o.OooO0O0_2,
    val pageState: o0000o0O_2,
    val changedFlags: Int
) : Lambda<Unit>(2), Function2<OooO_2, Int, Unit> {
    override fun invoke(composer: OooO_2, changed: Int) {
        val j = changedFlags or 1
        val i = j
        HeaderBanner(this.scope, this.pageState, composer, OooOoo0.OoooOO0_2.OooOo0o(i))
    }
}
