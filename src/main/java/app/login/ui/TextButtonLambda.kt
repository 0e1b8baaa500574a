/*
 * Replays ErrorMessage with the stored visible flag, label and onClick, using changedFlags with
 * bit 0 set (4 becomes 5) as passed through OooOoo0.OoooOO0_2.OooOo0o.
 */
package app.login.ui

import kotlin.jvm.internal.Lambda
import o000oOoO.OooO_2

class TextButtonLambda(
    val visible: Boolean,
    val label: String,
    val onClick: Function0<Unit>,
    val changedFlags: Int
) : Lambda<Unit>(2), Function2<OooO_2, Int, Unit> {
    override fun invoke(composer: OooO_2, changed: Int) {
        val j = OooOoo0.OoooOO0_2.OooOo0o(changedFlags or 1)
        ErrorMessage(this.visible, this.label, this.onClick, composer, j)
    }
}
