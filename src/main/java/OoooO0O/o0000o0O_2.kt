package OoooO0O

import androidx.compose.foundation.pager.PagerState
import app.block.PagerScroller
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The login screen's tab switch: scrolls [pager] to the page given, in the screen's coroutine [scope]. */
class o0000o0O_2(private val kind: Int, private val scope: CoroutineScope, private val pager: PagerState) : PagerScroller {
    override fun invoke(page: Int) {
        scope.launch { pager.animateScrollToPage(page) }
    }
}
