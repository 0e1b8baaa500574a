/*
 * Adapts the fragment's fetchData into the no-argument refresh callback passed to renderAlertList.
 */
package com.jaltaren.trading.alert

internal class ActiveFragmentRefreshAction(
    private val receiver: PriceAlertActiveFragment,
) : Function0<Unit> {
    override fun invoke() = receiver.fetchData()
}
