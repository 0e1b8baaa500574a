/*
 * Collects the messages flow with a 500 ms debounce and, after each quiet period, scrolls the list
 * state to the last entry of contracts. A null flow makes load return at once without collecting.
 */
package app.debug

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.debounce

class PmpMessageListLoader(
  private val messages: Flow<Unit>?,
  private val listState: LazyListState,
  private val contracts: List<String>,
) {
  @OptIn(FlowPreview::class)
  suspend fun load() {
    val m = messages ?: return
    m.debounce(500).collect(PmpMessageEmitter(listState, contracts))
  }

  // Scrolls to the last entry unless the user is currently scrolling.
  class PmpMessageEmitter(
    private val listState: LazyListState,
    private val contracts: List<String>,
  ) : FlowCollector<Unit> {
    /**
     * A burst of emissions closer together than 500 ms reaches here as a single call.
     */
    override suspend fun emit(value: Unit) {
      if (!listState.isScrollInProgress) {
        // lastIndex > 0 needs at least two entries, so a list of zero or one entry never scrolls.
        if (contracts.lastIndex > 0) {
          listState.animateScrollToItem(contracts.lastIndex)
        }
      }
    }
  }
}
