/*
 * Renders one lazy-list row: it works out which inputs changed, then either skips the row or shows
 * its order detail. Scope and index each get their own bit field in the changed flags.
 */
package app.order.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.order.bean.OrderHistoryBean
import com.jaltaren.am.order.ShowDetailDialogAction
import kotlin.jvm.internal.Lambda

class ItemContentLambda(private val items: List<*>, private val itemState: ShowDetailDialogAction) : Lambda<Unit>(4), (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        var bits = changed
        if (changed and 0b110 == 0) bits = bits or if (composer.changed(scope)) 0b100 else 0b10
        if (changed and 0b110000 == 0) bits = bits or if (composer.changed(index)) 0b100000 else 0b10000
        // Skip when neither scope nor index changed and the composer allows skipping
        if (bits and 0b10010011 == 0b10010010 && composer.skipping) composer.skipToGroupEnd() else {
            // Throws if index is out of range or the element is not an OrderHistoryBean.
            val item: OrderHistoryBean = items[index] as OrderHistoryBean
            // The fixed group key keeps the detail content's slot identity stable across
            // recompositions.
            composer.startReplaceableGroup(-855829440)
            OrderDetailContent(item, itemState, composer, 0b1000)
            composer.endReplaceableGroup(); }
    }
}
