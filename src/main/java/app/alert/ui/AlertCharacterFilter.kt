package app.alert.ui

import app.channel.ConnectionState
import app.model.Status
import com.jaltaren.trading.alert.PriceAlertActivity
import kotlinx.coroutines.flow.FlowCollector

/**
 *  Forwards a status downstream only while it is Active and it matches
 *  the character currently set on the alert activity.
 */
class AlertCharacterFilter<T>(
    val downstream: FlowCollector<T>,
    val alertActivity: PriceAlertActivity
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val status = value as Status
        val productCode = alertActivity.productCode
        var matches = false
        if (status.state == ConnectionState.Active && productCode != null) {
            matches = o0O0oo.OooOOOO_2.Oooo00O(status.id, productCode)
        }
        if (matches) {
            downstream.emit(value)
        }
    }
}
