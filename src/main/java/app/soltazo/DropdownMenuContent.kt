/*
 * Fills a dropdown column with one menu item for each string in items, in list order; an empty
 * list emits nothing. Each item shows its string through TitleTextLambda. Each item is also given,
 * as its callback, a ClickCallbackAction built from onSelect, the item's index and the expanded
 * state.
 */
package app.soltazo

import androidx.compose.ui.Modifier
import app.compose.joins.DebugMenuItem as ActionDialog
import composable.ComposableLambdaFactory
import kotlin.jvm.internal.Lambda
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

class DropdownMenuContent(@JvmField val items: List<String>, @JvmField val onSelect: (Int) -> Unit, @JvmField val expanded: MutableState<Boolean>) :
    Lambda<Unit>(3), Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(columnScope: ColumnScope, composer: Composer, changed: Int) {
        // Masking with 0x51 and comparing the result to 0x10 lets the whole list skip when Compose
        // reports nothing changed and skipping is allowed.
        if ((changed and 0x51) == 0x10 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            items.forEachIndexed { index, item ->
                val itemHeight = 32f
                val modifier = androidx.compose.foundation.layout.OooO0o_2.OooO0Oo(
                    Modifier,
                    itemHeight
                )
                val composableLambda = ComposableLambdaFactory.composableLambda(
                    -292142194,
                    TitleTextLambda(item),
                    composer
                )
                composer.startReplaceableGroup(1882878224)
                // The callback is rebuilt only when onSelect or the index changed, or when nothing
                // is stored yet; otherwise recompositions reuse the same instance.
                val inputsChanged = composer.changed(onSelect) or composer.changed(index)
                var rememberedValue = composer.rememberedValue()
                if (inputsChanged || rememberedValue == Composer.Empty) {
                    rememberedValue = ClickCallbackAction(
                        onSelect,
                        index,
                        expanded
                    )
                    composer.updateRememberedValue(
                        rememberedValue
                    )
                }
                // Must pair with startReplaceableGroup above, so that each item's remembered
                // callback stays in its own group.
                composer.endReplaceableGroup()
                ActionDialog(
                    composableLambda,
                    rememberedValue as Function0<Unit>,
                    modifier,
                    null,
                    null,
                    false,
                    null,
                    null,
                    null,
                    false,
                    0L,
                    composer,
                    0x186,
                    0,
                    0x7f8
                )
            }
        }
    }
}
