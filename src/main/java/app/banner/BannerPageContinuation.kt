package app.banner

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState

// Jumps from the wrap-around edge pages back into the real range
@ExperimentalFoundationApi
suspend fun PagerState.bannerPageContinuation(itemCount: Int, pageCount: Int) {
    if (itemCount > 1) {
        if (this.currentPage == pageCount - 1 && canScrollBackward) {
            scrollToPage(1)
        } else if (this.currentPage == 0 && canScrollForward) {
            scrollToPage(pageCount - 2)
        }
    }
}
