/*
 * Emits one clickable menu entry per string in items, inside a column scope. For each item it
 * builds a label lambda through ComposableLambdaFactory and remembers a DropdownItemClick holding
 * onSelect, the item and the expanded state. It passes both to ActionDialog with 8 dp horizontal
 * padding and no vertical padding.
 */
package app.alert.content

import composable.ComposableLambdaFactory
import dropdown.DropdownItemClick
import kotlin.jvm.internal.Lambda
import androidx.compose.foundation.layout.ColumnScope as NovaCardScope
import app.compose.joins.PaddingValues
import material.ItemLabel
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.compose.joins.ActionDialogs

class DropdownItemsContent(
    @JvmField val items: List<String>,
    @JvmField val onSelect: (String) -> Unit,
    @JvmField val expanded: MutableState<Boolean>
) : Lambda<Unit>(3), Function3<NovaCardScope, Composer, Int, Unit> {

    override fun invoke(
        scope: NovaCardScope,
        composer: Composer,
        changed: Int
    ) {
        // Skips every item when the mask matches 16 under 0x51 and the composer may skip.
        if (changed and 0x51 == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }

        for (item in items) {
            val label = ComposableLambdaFactory.composableLambda(-978391224, ItemLabel(item, 2), composer)
            // Each item's remembered click lives in its own replaceable group, so the slot read
            // below belongs to the current item.
            composer.startReplaceableGroup(1789044018)
            val select = onSelect
            // The click is rebuilt only when onSelect or the item string changed, or when nothing
            // is stored yet (Empty). A different expanded state object on its own does not replace
            // it.
            val invalid = composer.changed(select) or composer.changed(item)
            var click = composer.rememberedValue()
            if (invalid || click === Composer.Companion.Empty) {
                click = DropdownItemClick(select, item, expanded)
                composer.updateRememberedValue(click)
            }
            @Suppress("UNCHECKED_CAST")
            val onClick = click as () -> Unit
            composer.endReplaceableGroup()
            val horizontal = 8f
            val vertical = 0f
            ActionDialogs.ActionDialog(
                label,
                onClick,
                null,
                null,
                null,
                false,
                null,
                PaddingValues(horizontal, vertical, horizontal, vertical),
                null,
                false,
                0L,
                composer,
                12582918,
                0,
                1916
            )
        }
    }
}
