package widgets

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier

/** Lowered material3 `Scaffold(modifier, topBar, ..., content)` ([app.compose.joins.Scaffolds]). */
fun BlockScaffold(
    modifier: Modifier?, topBar: ComposableLambda?, bottomBar: Any?, snackbarHost: Any?, floatingActionButton: Any?,
    floatingActionButtonPosition: Int, containerColor: Long, contentColor: Long, contentWindowInsets: Any?,
    content: ComposableLambda, composer: Composer, changed: Int, default: Int,
) = app.compose.joins.Scaffolds.scaffold(modifier, topBar, bottomBar, snackbarHost, floatingActionButton, floatingActionButtonPosition,
    containerColor, contentColor, contentWindowInsets, content, composer, changed, default)
