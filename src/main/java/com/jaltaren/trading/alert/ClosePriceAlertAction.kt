/*
 * Closes the price alert activity when invoked as a callback.
 */
package com.jaltaren.trading.alert

/**
 * Simply finishes the activity.
 */
internal class ClosePriceAlertAction(private val receiver: PriceAlertActivity) : Function0<Unit> {

    /**
     * Calls finish on the held activity.
     */
    override fun invoke() = receiver.finish()
}
