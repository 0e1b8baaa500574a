/*
 * Singleton finished-listener handed to animateContentSize in PullToRefreshContent; both sizes are
 * ignored.
 */
package app.home.forex

import androidx.compose.ui.unit.IntSize
import kotlin.jvm.internal.Lambda

object LongComparator : Lambda<Unit>(2), Function2<IntSize, IntSize, Unit> {
    override fun invoke(first: IntSize, second: IntSize) {
        // 尺寸动画结束时不做任何处理
    }
}
