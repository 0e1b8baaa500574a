/*
 * Stores the arguments for one FloatBtn call and makes that call with whichever composer it is
 * invoked on.
 */
package app.soltazo

import OooooO0.OooO00o_2
import OooooOO.OooO0OO_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.hapticfeedback.HapticFeedback

class SoltaZoContent(
    val frameTime: Long, val modifier: OooO0OO_2, val enabled: Boolean, val offsetX: Float, val width: Float, val height: Float, val radius: Float, val shape: PagerDefaults, val haptics: HapticFeedback, val topContent: OooO00o_2,
    val bottomContent: OooO00o_2, val defaultMask: Int, val changedMask: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(p0: Composer, p1: Int) {
        // The incoming Int is unused; defaultMask gets bit 0 set, e.g. 4 becomes 5, before both
        // masks go through OooOoo0.OoooOO0_2.OooOo0o; topContent goes to labelStyle and
        // bottomContent to menuContent.
        FloatBtn(frameTime,modifier,enabled,offsetX,width,height, radius = radius, shape = shape,haptics = haptics, labelStyle = topContent, menuContent = bottomContent, p0, OooOoo0.OoooOO0_2.OooOo0o(defaultMask or 1), OooOoo0.OoooOO0_2.OooOo0o(changedMask))
    }
}
