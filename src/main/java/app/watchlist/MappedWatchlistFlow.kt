/*
 * Turns each result from the source flow into an Int for the collector. A successful result with
 * data appends that list to the view model, adds its name to the selected names, and switches to
 * it.
 */
package app.watchlist

import app.model.WatchlistBean
import app.model2.ResultBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MappedWatchlistFlow(
    private val source: Flow<ResultBean<*>>,
    private val viewModel: WatchlistViewModel
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        source.collect { result ->
            // 0 when a list was created, -1 without data, else the result's code
            val mappedResult = if (result.isSuccess) {
                val data = result.data as WatchlistBean?
                if (data != null) {
                    val currentList = viewModel.watchlists
                    currentList.add(data)
                    val newIds = data.listName
                    viewModel.selectedIds.add(newIds)

                    // lastIndex is the position of the list just appended; for example, it is 3
                    // after adding to three existing lists.
                    viewModel.switchWatchlist(currentList.lastIndex)

                    0
                } else {
                    -1
                }
            } else {
                result.code
            }
            collector.emit(mappedResult)
        }
    }
}
