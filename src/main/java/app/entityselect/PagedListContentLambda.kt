/*
 * Content lambda that composes a Pager driven by the captured PagerState, each page rendered by
 * PagerPageContent over pageNumbers in a keyed composableLambda. It skips when the flags masked
 * with 11 equal 2 while skipping.
 */
package app.entityselect

import app.compose.joins.ComposableLambdaKt
import kotlin.jvm.internal.Lambda
import app.compose.joins.Pager
import androidx.compose.foundation.pager.PagerState as State
import androidx.compose.runtime.Composer

class PagedListContentLambda(
    val pageState: State,
    val pageNumbers: List<Int>
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        if ((p2 and 11) != 2 || !p1.skipping) {
            Pager(
                pageState, null, null, null, 0, 0.0f, null, null, false, false, null, null, null,
                ComposableLambdaKt.composableLambda(-514719514, PagerPageContent(pageNumbers), p1),
                p1, 0, 3072, 8190
            )
        } else {
            p1.skipToGroupEnd()
        }
    }
}
