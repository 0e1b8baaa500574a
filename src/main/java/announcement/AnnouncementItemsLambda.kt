/*
 * Receives the scope, index, composer and change bits as four arguments. It completes the bits by
 * asking the composer whether scope and index changed, and skips the row when nothing did.
 * Otherwise it remembers a click function for the index and calls renderExpandable with a fresh
 * AutoExpandLambda.
 */
package announcement

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.home.bean.AnnouncementBean
import com.jaltaren.am.home.announcement.AnnouncementItemClickHandler
import kotlin.jvm.internal.Lambda

/**
 * Content of one announcement row in the lazy list, followed by a divider or,
 * after the last row, a spacer.
 */
class AnnouncementItemsLambda(
    val items: List<AnnouncementBean>,
    val expanded: Boolean,
    val onClick: AnnouncementItemClickHandler,
    val announcements: List<AnnouncementBean>,
    val expandedState: MutableState<Boolean>,
    val callbacks: MutableIntState,
) : Lambda<Any?>(4), Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(o: Any?, o1: Any?, o2: Any?, o3: Any?): Any? {
        val scope = o as Oooo000.OooO0OO_2
        val index = (o1 as Number).toInt()
        val composer = o2 as Composer
        val key = (o3 as Number).toInt()
        var bits: Int
        if ((key and 6) == 0) {
            bits = (if (composer.changed(scope)) 4 else 2) or key
        } else {
            bits = key
        }
        if ((key and 0x30) == 0) {
            bits = bits or (if (composer.changed(index)) 32 else 16)
        }
        // Example: key = 0x80 with scope and index unchanged gives bits 0x80 or 2 or 16 = 0x92.
        // Since 0x92 and 0x93 = 146, the row is skipped if the composer is skipping.
        if ((bits and 0x93) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val item = items[index] as AnnouncementBean
            composer.startReplaceableGroup(-1162018296)
            composer.startReplaceableGroup(239614600)
            val handler = onClick
            val changedHandler = composer.changed(handler)
            // This reads as ((bits and 0x70) xor 0x30) > 32. Index bits 0x10 give 0x20, so no
            // change. Bits 0x20 count as changed directly. Bits 0x50 give 0x60, so the composer is
            // asked.
            val changedIndex = (bits and 0x70 xor 0x30) > 32 && composer.changed(index) || (bits and 0x30) == 32
            val changedAll = changedIndex or changedHandler
            var clickFn = composer.rememberedValue()
            if (changedAll || clickFn == Composer.Empty) {
                clickFn = ItemClickLambda(handler, index)
                composer.updateRememberedValue(clickFn)
            }
            val clickable = clickFn as Function0<Unit>
            composer.endReplaceableGroup()
            val itemBean: AnnouncementBean = item
            // AutoExpandLambda is built again on every pass, unlike the remembered click function.
            val itemLambda = AutoExpandLambda(itemBean, expanded, index, expandedState, callbacks)
            renderExpandable(expanded, itemBean, clickable, itemLambda, composer, 64)
            val lastIndex = announcements.size - 1
            val modifierAll = Modifier
            // With three announcements, lastIndex is 2, so rows 0 and 1 get the padded spacer and
            // row 2 gets the 20 dp gap. The distinct group keys keep the two branches apart in the
            // slot table.
            if (index < lastIndex) {
                composer.startReplaceableGroup(-1161459553)
                val paddingElementSpacing = 16
                val paddingModifier = modifierAll.padding(horizontal = paddingElementSpacing.dp)
                Scrollbar.spacer(0.0f, 6, 6, 0L, paddingModifier, composer)
                composer.endReplaceableGroup()
            } else {
                composer.startReplaceableGroup(-1161341753)
                val spacerSize = 20
                OooOooo.o0ooOoO_2.OooOO0O(modifierAll.height(spacerSize.dp), composer)
                composer.endReplaceableGroup()
            }
            composer.endReplaceableGroup()
        }
        return Unit
    }
}
