/*
 * Passes each Unit emission downstream only while GlobalValue reports the user as logged in, and
 * otherwise drops it.
 */
package app.announcement

import app.global.GlobalValue
import kotlinx.coroutines.flow.FlowCollector

class ValidStateFilter(
    private val downstream: FlowCollector<Unit>
) : FlowCollector<Unit> {

    override suspend fun emit(value: Unit) {
        if (GlobalValue.instance.isLoggedIn) {
            downstream.emit(value)
        }
    }
}
