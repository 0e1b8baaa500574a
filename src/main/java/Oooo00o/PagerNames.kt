package Oooo00o

import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier

/** foundation's pager under its obfuscated names (`PagerState`'s members: app/compose/joins). */
typealias OooO0O0_2 = PagerState

/** Lowered `rememberPagerState(initialPage, initialPageOffsetFraction, pageCount)`; a set bit of [default] means that parameter takes its default. */
object OoooO_2 {
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun OooO0O0(initialPage: Int, pageCount: () -> Int, composer: Composer, changed: Int, default: Int): PagerState {
        val block: @Composable () -> PagerState = { rememberPagerState(if (default and 1 != 0) 0 else initialPage, 0f, pageCount) }
        return (block as (Composer, Int) -> PagerState)(composer, 0)
    }
}

/**
 * Lowered `HorizontalPager(state, modifier, contentPadding, pageSize, beyondViewportPageCount, pageSpacing, verticalAlignment,
 * flingBehavior, userScrollEnabled, reverseLayout, key, pageNestedScrollConnection, snapPosition, pageContent)`: the
 * parameters [default] marks (bits 2..12) take the pager's defaults (userScrollEnabled, bit 8, is passed on); [pageContent] is the lowered page lambda.
 */
object OooOoO0_2 {
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun OooO00o(
        state: PagerState, modifier: Modifier?, contentPadding: Any?, pageSize: Any?, beyondViewportPageCount: Int, pageSpacing: Float,
        verticalAlignment: Any?, flingBehavior: Any?, userScrollEnabled: Boolean, reverseLayout: Boolean, key: Any?,
        pageNestedScrollConnection: Any?, snapPosition: Any?, pageContent: ComposableLambda, composer: Composer, changed: Int,
        changed1: Int, default: Int,
    ) {
        val block: @Composable () -> Unit = {
            HorizontalPager(state, modifier ?: Modifier, userScrollEnabled = default and 256 != 0 || userScrollEnabled) { page ->
                pageContent.invoke(this, page, currentComposer, 0)
            }
        }
        (block as (Composer, Int) -> Unit)(composer, 0)
    }
}
