/*
 * Advances a pager one page per timer tick, skipping any tick while a scroll is already running.
 */
package app.banner

import androidx.compose.foundation.pager.PagerState
import java.util.TimerTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class BannerAutoScrollTask(private val scope: CoroutineScope, private val pageState: PagerState): TimerTask() {
    override fun run() {
        // run executes on the timer's thread, so the page change happens in a coroutine started in
        // scope.
        scope.launch {
            if (!pageState.isScrollInProgress) {
                // For example, from page 3 this animates to page 4.
                val scrollToPage = pageState.currentPage + 1;
                pageState.animateScrollToPage(scrollToPage)
            }
        }
    }
}
