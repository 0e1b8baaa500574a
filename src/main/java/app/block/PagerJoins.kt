package app.block

import androidx.compose.foundation.pager.PagerState

// The login screen's pager state under the name its lowered code imports (part loginb).

typealias SnackbarHostState = PagerState

/** Imported by name; calls resolve to PagerState's own scrollToPage. */
suspend fun SnackbarHostState.scrollToPage(page: Int) = scrollToPage(page, 0f)
