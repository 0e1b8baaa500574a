/*
 * A click callback that, with throttling on, drops calls arriving less than intervalMillis after
 * the last recorded call, and otherwise forwards every call.
 */
package app.ui.dialog

import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.MutableLongState as ClickTimer
import app.compose.joins.lastClickTime
import app.compose.joins.setLastClickTime

class ThrottledClickAction(
    @JvmField val throttleEnabled: Boolean,
    @JvmField val intervalMillis: Long,
    @JvmField val action: () -> Unit,
    @JvmField val clickTimer: ClickTimer
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        if (throttleEnabled) {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - clickTimer.lastClickTime() >= intervalMillis) {
                action()
            }
            // The time is stored even when the click is dropped. With 300 stored and an interval
            // of 500, a tap at 600 is dropped and 600 becomes the new reference.
            clickTimer.setLastClickTime(currentTimeMillis)
            return
        }
        action()
    }
}
