package app.trade.ui3

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Places [content] in a box that fills the remaining width of the row. */
@Composable
fun RowScope.SwipeContentLambda(content: @Composable BoxScope.() -> Unit) {
  Box(Modifier.weight(1f, true)) {
    content()
  }
}
