/*
 * Stores a freshly received list of PmpStock items in the view model. handle first scans the items
 * for repeated topic labels among exchange code 'F' entries and records the result in
 * viewModel.dataLoaded. It then, on the main dispatcher, replaces watchItems2, marks the state
 * Ready and subscribes the items.
 */
package app.watchlist

import app.logging2.Logger2
import app.model2.PmpStock
import app.watchlist.ui.WatchlistUiState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.system.measureTimeMillis

internal class HandleWatchItemsSuspend(
    private val items: List<PmpStock>,
    private val viewModel: WatchlistViewModel,
) {

    suspend fun handle() {
        val duration = measureTimeMillis {
            // The result is true as soon as a second 'F' item carries a topic label already seen,
            // so topics A, B, A stop the scan at the third item. Items with a null topic are
            // skipped, and an empty list yields false.
            val hasRepeatContract = items.firstOrNull()?.let {
                val topicTempMap = hashMapOf<String, Int>()
                items.any {
                    if (it.getExchangeCode() == 'F') {
                        val topic = it.getTopicLabel()
                        if (topic != null) {
                            if (topicTempMap.containsKey(topic)) {
                                Logger2.debug("--> has repeat topic: $topic")
                                return@any true
                            }
                            topicTempMap[topic] = 1
                        }
                    }
                    false
                }.also {
                    topicTempMap.clear()
                }
            } ?: false

            viewModel.dataLoaded = hasRepeatContract
        }

        Logger2.debug("--> hasRepeatContract: ${viewModel.dataLoaded}, duration=${duration}ms")

        // 主线程完成：列表更新、状态更新、订阅
        withContext(Dispatchers.Main) {
            viewModel.watchItems2.clear()
            viewModel.watchItems2.addAll(items)

            viewModel.updateState(WatchlistUiState.Ready)
            viewModel.subscribeItems()
        }
    }
}
