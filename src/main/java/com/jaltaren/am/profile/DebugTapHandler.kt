/*
 * This is a hidden tap gesture. Each invocation records the current time in the activity's
 * fixed-size timestamp array. When the oldest recorded tap is within one second of now, it opens
 * DebugActivity.
 */
package com.jaltaren.am.profile

import android.content.Intent
import android.os.SystemClock
import com.jaltaren.am.dev.DebugActivity
import app.compose.joins.FunctionRef as FunctionReferenceImpl

class DebugTapHandler(arity: Int, receiver: Any?, owner: Class<*>?, name: String?, signature: String?, flags: Int) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Unit {
    override fun invoke() {
        val activity = this.receiver as AboutUsActivity
        if (activity.launching.get()) return

        // Let's shift all values in array one position left
        val timestamps = activity.clickTimestamps
        // This is a sliding window in which the oldest entry drops off. For example, with five
        // slots, taps at 0, 200, 400, 600 and 800 ms leave timestamps[0]=0, so the fifth tap
        // triggers.
        System.arraycopy(timestamps, 1, timestamps, 0, timestamps.size - 1)

        // Put new timestamp at last position
        timestamps[timestamps.size - 1] = SystemClock.uptimeMillis()

        if (timestamps[0] >= SystemClock.uptimeMillis() - 1000) {
            // Once this is set, the early return above ignores every later tap.
            activity.launching.compareAndSet(false, true)
            activity.startActivity(Intent(activity, DebugActivity::class.java))
        }
    }
}
