/*
 * For kind 0, passes the value as an Int to listener.OooO0oO; any other kind passes 2.
 */
package app.order.ui

import o000oOoO.OooooOo_2
import o000oOoO.OooO0oO

class SelectDelayAction(
    private val listener: OooooOo_2,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> listener.OooO0oO((value as Number).toInt())
            else -> listener.OooO0oO(2)
        }
    }
}
