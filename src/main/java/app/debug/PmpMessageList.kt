/*
 * Shows the given strings in a padded lazy column with a scrollbar pinned to the right edge, and
 * both share one list state remembered here. A launched effect starts the loader, which scrolls to
 * the newest entry after bursts on messages.
 */
package app.debug

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.dialog.VerticalScrollbar
import kotlinx.coroutines.flow.Flow

@Composable
fun showPmpMessageList(
  modifier: Modifier,
  list: List<String>,
  listState: LazyListState,
  messages: Flow<Unit>?,
) {
  // The list keeps its own remembered state; the passed-in state is not read.
  val cancelBag = rememberLazyListState()

  // Keyed on Unit, the effect runs once while this composable stays in composition and is not
  // restarted when list or messages change. The loader therefore keeps the values from its first
  // run.
  LaunchedEffect(Unit) {
    PmpMessageListLoader(messages, cancelBag, list).load()
  }

  Box(modifier) {
    LazyColumn(
      state = cancelBag,
      contentPadding = PaddingValues(start = 8.dp, top = 8.dp, end = 8.dp),
    ) {
      items(list) { message -> Text(message) }
    }

    // Sharing the column's state lets the scrollbar follow the same scroll position.
    VerticalScrollbar(
      cancelBag,
      Modifier.align(Alignment.CenterEnd).fillMaxHeight(),
      false,
      null,
      null
    )
  }
}
