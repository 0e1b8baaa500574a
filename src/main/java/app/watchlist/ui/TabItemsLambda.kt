/*
 * Re-invokes LimitIndicator with index as the item count and content as the click handler. The
 * lowest flag bit is set before the flags pass through updateChangedFlags.
 */
package app.watchlist.ui

import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.Composer
import recompose.updateChangedFlags

class TabItemsLambda(
    val index: Int,
    val changedFlags: Int,
    val content: Function0<Unit>,
) :
    Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(
        p1: Composer,
        p2: Int,
    ) {
        LimitIndicator(
            itemCount = index,
            onClick = content,
            composer = p1,
            changed = updateChangedFlags(changedFlags or 1),
        )
    }
}
