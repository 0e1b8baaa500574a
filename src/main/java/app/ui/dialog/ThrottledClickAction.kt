package app.ui.dialog

import kotlin.jvm.internal.Lambda
import runtime.ClickTimer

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
            clickTimer.setLastClickTime(currentTimeMillis)
            return
        }
        action()
    }
}
