/*
 * Passes an outcome downstream only while the view model's current list id equals the name given
 * at construction; other outcomes are dropped.
 */
package app.watchlist

import app.model2.Outcome
import kotlinx.coroutines.flow.FlowCollector

internal class FilteredWatchItemFlow(
    private val downstream: FlowCollector<Outcome<*>>,
    private val name: String,
    private val viewModel: WatchlistViewModel
) : FlowCollector<Outcome<*>> {
    override suspend fun emit(value: Outcome<*>) {
        val currentListId = viewModel.currentListId

        if (name == currentListId) {
            downstream.emit(value)
        }
    }
}
