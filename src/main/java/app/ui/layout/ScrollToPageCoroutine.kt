/*
 * Suspends until the pager jumps to the given page, without animating the move.
 */
package app.ui.layout

import androidx.compose.foundation.pager.PagerState

suspend fun ScrollToPageCoroutine(
    pagerState: PagerState,
    page: Int
) {
    pagerState.scrollToPage(page)
}
