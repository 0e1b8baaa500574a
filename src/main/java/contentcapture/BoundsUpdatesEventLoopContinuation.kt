/*
 * Continuation state for the suspending boundsUpdatesEventLoop of AndroidContentCaptureManager.
 * Each resume stores the incoming result and calls the loop again with this object.
 */
package contentcapture

import capturestate.ContentCaptureState
import coroutines.ResumableBase
import coroutines.Traced

@Traced(
    c = "androidx.compose.ui.contentcapture.AndroidContentCaptureManager",
    f = "AndroidContentCaptureManager.android.kt",
    l = [186, 196],
    m = "boundsUpdatesEventLoop\$ui_release",
)
internal class BoundsUpdatesEventLoopContinuation(
    val manager: AndroidContentCaptureManager,
    completion: ResumableBase?,
) : ResumableBase(completion) {
    /**
     * These lateinit fields throw UninitializedPropertyAccessException if read before they are
     * assigned.
     */
    lateinit var current: AndroidContentCaptureManager
    lateinit var state: ContentCaptureState
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Sets the top bit and keeps the lower bits, so label 1 becomes Int.MIN_VALUE or 1, which
        // is -2147483647.
        label = label or ((Int.MIN_VALUE))
        return manager.boundsUpdatesEventLoop(this)
    }
}
