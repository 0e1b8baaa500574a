package app.block

import androidx.compose.foundation.pager.PagerState

// The login screen's pager state under the name its lowered code imports (part loginb).

typealias SnackbarHostState = PagerState

/** Imported by name; calls resolve to PagerState's own scrollToPage. */
suspend fun SnackbarHostState.scrollToPage(page: Int) = scrollToPage(page, 0f)

/** The login screen's pager, lowered under the name its code imports: `HorizontalPager(state, ..., pageContent)`. */
@Suppress("UNUSED_PARAMETER")
fun Scaffold(
    state: PagerState, modifier: androidx.compose.ui.Modifier?, contentPadding: Any?, pageSize: Any?, beyondViewportPageCount: Int,
    pageSpacing: Float, verticalAlignment: Any?, flingBehavior: Any?, userScrollEnabled: Boolean, reverseLayout: Boolean, key: Any?,
    pageNestedScrollConnection: Any?, snapPosition: Any?, pageContent: androidx.compose.runtime.internal.ComposableLambda,
    composer: androidx.compose.runtime.Composer, changed: Int, changed1: Int, default: Int,
) = Oooo00o.OooOoO0_2.OooO00o(state, modifier, contentPadding, pageSize, beyondViewportPageCount, pageSpacing, verticalAlignment,
    flingBehavior, userScrollEnabled, reverseLayout, key, pageNestedScrollConnection, snapPosition, pageContent, composer, changed, changed1, default)
