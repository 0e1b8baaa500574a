/*
 * Renders one row of a lazy price list. It looks up the PriceDisplay at the row index, remembers
 * per-row selection and offset state, and passes them to MarketDepthComponents.PriceCell with a
 * ClickAction built from the handler, the item and the selection state.
 */
package app.marketdepth.ui

import actions.ClickAction
import app.market.PriceDisplay
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.compose.joins.StructuralEqualityPolicy
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf

class ItemRowContent(
    val items: List<PriceDisplay>,
    val selectedIndex: Int,
    val itemHandler: OnPriceLevelClickHandler,
) : (LazyItemScope, Int, Composer, Int) -> Unit {

    override fun invoke(p1: LazyItemScope, p2: Int, p3: Composer, p4: Int) {
        // Changed bits: 1-2 for the item scope, 4-5 for the index.
        var dirty = if ((p4 and 0b0110) == 0) (if (p3.changed(p1)) 4 else 2) or p4 else p4
        if ((p4 and 0x30) == 0) {
            dirty = dirty or if (p3.changed(p2)) 32 else 16
        }
        if ((dirty and 0x93) == 146 && p3.skipping) {
            p3.skipToGroupEnd()
        } else {
            val item = items[p2]
            p3.startReplaceableGroup(1418459596)
            p3.startReplaceableGroup(2123966760)
            val indexBits = (dirty and 0x70) xor 0x30
            val selectedInvalid = indexBits > 32 && p3.changed(p2) || (dirty and 0x30) == 32
            var selectedSlot = p3.rememberedValue()
            val empty = Composer.Empty
            val start = selectedIndex
            // Both remembered slots are rebuilt when the index is reported as changed or nothing
            // has been stored yet, so a row that lands on a new index gets fresh selection and
            // offset state instead of keeping the old row's.
            if (selectedInvalid || selectedSlot === empty) {
                selectedSlot = mutableStateOf(p2 >= start, StructuralEqualityPolicy)
                p3.updateRememberedValue(selectedSlot)
            }
            val selected = selectedSlot as MutableState<Boolean>
            p3.endReplaceableGroup()
            p3.startReplaceableGroup(2123969996)
            val offsetInvalid = indexBits > 32 && p3.changed(p2) || (dirty and 0x30) == 32
            var offsetSlot = p3.rememberedValue()
            if (offsetInvalid || offsetSlot === empty) {
                // Rows at or after selectedIndex count up from 1, and rows before it count down by
                // distance. With selectedIndex 3, index 5 gives selected true and offset 5 + 1 - 3
                // = 3, while index 1 gives selected false and offset 3 - 1 = 2. The current
                // selected.value decides the branch.
                offsetSlot = mutableIntStateOf(if (selected.value) p2 + 1 - start else start - p2)
                p3.updateRememberedValue(offsetSlot)
            }
            val offset = offsetSlot as MutableIntState
            p3.endReplaceableGroup()
            // PriceCell gets 0 as its flags, and a new ClickAction is built on each pass while
            // sharing the same remembered selection state.
            MarketDepthComponents.PriceCell(
                offset.intValue,
                selected.value,
                item.price,
                item.fallbackText,
                ClickAction(itemHandler, item, selected, 1),
                p3,
                0,
            )
            p3.endReplaceableGroup()
        }
    }
}
