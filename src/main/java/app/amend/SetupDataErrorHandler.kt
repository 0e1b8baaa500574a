package app.amend

import app.lifecycle.LiveDataUtils
import app.logging2.Logger2

/**
 * Error handler for amend order data setup failures.
 */
class SetupDataErrorHandler(
    private val holder: AmendOrderViewModel
) {
    /**
     * Handle amend order setup errors by logging and marking as failed.
     */
    fun handle(setupError: Throwable) {
        Logger2.e("AmendOrder setupData error", setupError)
        LiveDataUtils.update(holder.setupDone, false)
    }
}
