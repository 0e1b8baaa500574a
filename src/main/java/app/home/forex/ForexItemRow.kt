/*
 * Item content for a lazy list. Given an index, it fetches the ForexBean at that position in the
 * shared snapshot list and renders it as a card, along with the current expanded flag and title
 * text read from the two states.
 */
package app.home.forex

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.home.bean.ForexBean
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Lambda

class ForexItemRow(
    val items: SnapshotStateList<*>,
    val expandedState: MutableState<Boolean>,
    val titleState: MutableState<String>
) : Lambda<Unit>(4), Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        itemScope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        var mutableChanged = changed

        // Bits 1–2 describe itemScope; if the caller left them unset, ask the composer and record
        // 4 (changed) or 2 (same).
        if ((changed and 6) == 0) {
            mutableChanged = mutableChanged or if (composer.changed(itemScope)) 4 else 2
        }

        // Bits 4–5 describe index the same way: 32 means changed, 16 means same.
        if ((changed and 48) == 0) {
            mutableChanged = mutableChanged or if (composer.changed(index)) 32 else 16
        }

        // Skips only when the masked value is 146, which means bits 2, 16 and 128 are set and bit
        // 0 is clear. With changed 0 and both inputs the same, the mask is 18, so the card is
        // still composed.
        if ((mutableChanged and 147) != 146 || !composer.skipping) {
            // index must lie within items, and a non-ForexBean element throws ClassCastException
            // here.
            val item = items.get(index) as ForexBean

            composer.startReplaceGroup(-612950438)
            ForexItemCardComponent(
                item = item,
                isExpanded = expandedState.value,
                username = titleState.value,
                composer = composer,
                changed = 8
            )
            composer.endReplaceGroup()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
