/*
 * Item-content lambda for a lazy list of CountryInfoBean rows, where every row shares one
 * selectedCode state. Each call records which arguments changed and skips the row when allowed.
 * Otherwise it draws a ScrollbarThumb above every row except the first. It then draws a clickable
 * ContentLayout whose background and trailing slots are built from that row's entity.
 */
package app.profile.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.model2.CountryInfoBean
import app.ui.dialog.ContentLayout
import app.ui.dialog.ScrollbarThumb
import app.profile.ui.EntityNameLambda as SwitchingContentLambda
import composable.ComposableLambdaFactory

class EntityListItemsLambda(
    private val entities: List<CountryInfoBean>,
    private val selectedCode: MutableState<String>,
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(
        p1: LazyItemScope,
        index: Int,
        composer: Composer,
        p4: Int
    ) {
        // Mark which arguments changed so the item can be skipped when none did.
        var p4 = p4
        // The p1 bits are filled only when the caller left them unset: 4 means changed and 2 means
        // unchanged. The index bits work the same way, with 32 for changed and 16 for unchanged.
        if ((p4 and 6) == 0) {
            p4 =
                p4 or (if (composer.changed(p1)) 4 else 2)
        }
        if ((p4 and 48) == 0) {
            p4 = p4 or (if (composer.changed(index)) 32 else 16)
        }
        // Skipping needs the masked bits to equal exactly 146. For example, a p4 of 0 with nothing
        // changed becomes 18, and 18 and 147 is 18, so the row is redrawn instead.
        if (((p4 and 147) == 146) && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // index must lie within entities, or this lookup throws.
            val entity = entities[index]
            composer.startReplaceableGroup(-438638174)
            composer.startReplaceableGroup(-429792430)
            if (index > 0) {
                ScrollbarThumb(modifier = Modifier.padding(horizontal = 16.dp), composer = composer, changed = 6)
            }
            composer.endReplaceableGroup()
            val clickModifier = Modifier.clickable(
                onClick = ClearSelectionAction(entity, selectedCode, 0)
            )
            ContentLayout(
                background = ComposableLambdaFactory.composableLambda(
                    -695090219,
                    SwitchingContentLambda(entity, 3),
                    composer
                ),
                modifier = clickModifier,
                trailing = ComposableLambdaFactory.composableLambda(
                    -1844654887,
                    EntityRowSwitchLambda(entity, selectedCode),
                    composer
                ),
                composer = composer,
                changed = 0,
            )
            composer.endReplaceableGroup()
        }
    }
}
