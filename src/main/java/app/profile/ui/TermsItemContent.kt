/*
 * Composes one row of the terms list: the item's label as a clickable TextBlock, then a padded
 * divider, which is left out after the last row. Change flags for the item scope and the index
 * decide whether the row can be skipped. The click handler is cached in the composition and
 * rebuilt only when the view model or the item changes.
 */
package app.profile.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.profile.bean.TermsItem
import app.ui.actions.ClickLambda
import app.ui.dialog.o000OOo_2.OooO00o as ListDivider
import app.ui.components.TextBlock
import com.jaltaren.am.profile.AboutUsTermsHandler

class TermsItemContent(
    private val items: List<TermsItem>,
    private val viewModel: AboutUsTermsHandler,
    private val termsState: MutableState<List<TermsItem>>
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // Work out which inputs changed so an unchanged row can be skipped
        var dirty = changed
        if ((changed and 6) == 0) {
            // Bits 4 and 2 of the low slot mark scope as changed or unchanged; the 0x30 slot does
            // the same for index with 32 and 16.
            dirty = (if (composer.changed(scope)) 4 else 2) or changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // Example: scope unchanged (2), index unchanged (16) and bit 128 set add up to 146, so the
        // row is skipped when the composer allows it.
        if ((dirty and 0x93) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val item = items[index]
            // Groups are started and ended in pairs, and each start must meet exactly one end on
            // every path, including the divider branch.
            composer.startReplaceableGroup(-526484357)
            composer.startReplaceableGroup(-1679548111)
            val invalid = composer.changed(viewModel) or composer.changed(item)
            var onClick = composer.rememberedValue()
            if (invalid || onClick == Composer.Empty) {
                onClick = ClickLambda(1, viewModel, item)
                composer.updateRememberedValue(onClick)
            }
            composer.endReplaceableGroup()
            TextBlock(
                item.label,
                Modifier.clickable(onClick = onClick as () -> Unit),
                null,
                null,
                null,
                composer,
                0,
                28
            )
            composer.startReplaceableGroup(-1679546299)
            // No divider after the last item
            if (index != termsState.value.size - 1) {
                ListDivider(
                    0.0f,
                    6,
                    6,
                    0L,
                    Modifier.padding(horizontal = 16.dp),
                    composer
                )
            }
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
        }
    }
}
