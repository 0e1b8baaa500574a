/*
 * Supplies a shared two-argument callback that accepts a pair of TimestampHolder values and does
 * nothing.
 */
package app.order.ui

import kotlin.jvm.internal.Lambda
import timing.TimestampHolder

object LongPairAction : Lambda<Unit>(2), (TimestampHolder, TimestampHolder) -> Unit {
    // No-op callback
    override fun invoke(
        first: TimestampHolder,
        second: TimestampHolder,
    ) {
    }
}
