/*
 * Packages a showPmpMessageList call as a (Composer, Int) function object. The constructor
 * captures the modifier, strings, lazy-list state and action flow, and each invoke replays that
 * call through composer.content.
 */
package app.debug

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import app.compose.joins.content
import recompose.updateChangedFlags
import androidx.compose.ui.Modifier
import kotlinx.coroutines.flow.Flow

private class ForexListScreen(
    private val modifier: Modifier,
    private val items: List<String>,
    private val forexState: LazyListState,
    private val onAction: Flow<Unit>,
    private val changedFlags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        composer.content { showPmpMessageList(modifier, items, forexState, onAction) }
    }
}
