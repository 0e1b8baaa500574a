package app.marketdepth.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import layout.RowScopeInstance
import app.compose.joins.content

/** The composer's composite key hash, as the page's lowered layouts read it (`currentCompositeKeyHash`). */
val Composer.currentCompositeKeyHash: Int get() = compoundKeyHash

/** Lowered `RowScope.weight` with the modifier first, on the row scope object. */
fun RowScopeInstance.weight(modifier: Modifier, weight: Float, fill: Boolean): Modifier = with(this) { modifier.weight(weight, fill) }

/** The ladder's list as a lowered caller renders it: a lazy column over its [OrderGroup] content (the levels' rows). */
object OrderGroupContent {
    @Suppress("UNUSED_PARAMETER")
    fun render(group: OrderGroup, composer: Composer, changed: Int) =
        composer.content { androidx.compose.foundation.lazy.LazyColumn(content = group) }
}
