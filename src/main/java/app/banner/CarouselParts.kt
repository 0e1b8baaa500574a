package app.banner

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import java.util.Timer
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/** The carousel's page layout: the image (`layoutId("image")`) across the page's width, at the top. */
object CarouselDefaults {
    const val pageSpec = "{ image: { width: 'spread', start: ['parent', 'start'], end: ['parent', 'end'], top: ['parent', 'top'] } }"
}

/** The pager's page count: the images with a wrap-around copy at each end, or the single image. */
class PageCountFunction(private val size: Int, private val pageCount: Int) : () -> Int {
    override fun invoke(): Int = if (size > 1) pageCount else size
}

/** On a page change (the lowered suspend lambda of the `LaunchedEffect`): from an edge copy back into the real pages. */
@OptIn(ExperimentalFoundationApi::class)
class PageWrapEffect(
    private val size: Int, private val pagerState: PagerState, private val pageCount: Int, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        suspend { pagerState.bannerPageContinuation(size, pageCount) }.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
}

/** Turns the pages every [period] ms after [delay] ms while the carousel is shown. */
class AutoScrollEffect(
    private val delay: Long, private val period: Long, private val scope: CoroutineScope, private val pagerState: PagerState,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(effectScope: DisposableEffectScope): DisposableEffectResult {
        val timer = Timer()
        timer.schedule(BannerAutoScrollTask(scope, pagerState), delay, period)
        return TimerDisposable(timer)
    }
}

/** A page of the carousel: its image ([ImageItemFunction]) laid out by [constraintSet]. */
class PageContentFunction(
    private val constraintSet: ConstraintSet, private val pages: ArrayList<String>, private val aspectRatio: Float,
    private val placeholder: Painter?, private val error: Painter?, private val contentScale: ContentScale,
    private val images: ArrayList<String>, private val onItemClick: (Int) -> Unit,
) : Function4<PagerScope, Int, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: PagerScope, page: Int, composer: Composer, changed: Int) {
        val block: @Composable () -> Unit = {
            val density = LocalDensity.current
            val measurer = remember(density) { o0000o0o.Oooo0O0_2(density) }
            val item = ImageItemFunction(measurer, pages, page, aspectRatio, placeholder, error, contentScale, images, onItemClick)
            ConstraintLayout(constraintSet, Modifier.fillMaxWidth()) { item(currentComposer, 0) }
        }
        (block as (Composer, Int) -> Unit)(composer, 0)
    }
}

/** A click on page [index]: the image it shows (the edge pages are copies of the last and the first). */
class ImageClickFunction(private val images: ArrayList<String>, private val index: Int, private val onItemClick: (Int) -> Unit) : () -> Unit {
    override fun invoke() {
        val count = images.size
        onItemClick(
            when {
                count <= 1 -> 0
                index == 0 -> count - 1
                index == count + 1 -> 0
                else -> index - 1
            }
        )
    }
}
