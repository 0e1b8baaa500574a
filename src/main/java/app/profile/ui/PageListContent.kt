/*
 * Draws the screen body: when showList is true it composes PageList with the current title and
 * items and two handlers cached in the composition; otherwise it builds a box layout node by hand
 * around dottedLoader, centred. PageScreen passes its loaded flag as showList, so the loader shows
 * while that flag is false. Reading showList, and title and items in the list branch, subscribes
 * this lambda to them, so writes to them recompose it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.profile.ui

import androidx.compose.ui.OooO0o0_2
import androidx.compose.ui.Alignment
import app.ui.compose.ActionVector
import errors.ComposeErrors
import updater.ComposeLayoutHelper
import keyhash.KeyHashUpdater as KeyHashSetter
import app.compose.joins.LoweredBox as BoxKt
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.compose.joins.*
import kotlin.jvm.internal.Lambda

class PageListContent(
    val showList: MutableState<Boolean>,
    val title: MutableState<String>,
    val items: MutableState<List<String>>,
    val selectedItem: ActionVector<String>
) : Lambda<Unit>(3), Function3<PaddingValues, Composer, Int, Unit> {

    override fun invoke(innerPadding: PaddingValues, composer: Composer, changed: Int) {
        var dirty = changed
        // Zero in the low bits means the caller did not say whether innerPadding changed, so the
        // composer is asked: 4 if it changed, 2 if not.
        if ((changed and 0xe) == 0) {
            dirty = changed or if (composer.changed(innerPadding)) 4 else 2
        }
        // The body is skipped only when the masked flags equal 18. With changed 0 and padding
        // unchanged, dirty is 2, and 2 and 0x5b is 2, so the body still runs.
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else if (showList.value) {
            // Each branch has its own group key, so toggling showList replaces one branch's slots
            // instead of reusing them for the other.
            composer.startReplaceableGroup(-940154336)
            val query = title.value
            val itemList = items.value
            composer.startReplaceableGroup(1355150343)
            var selectHandler = composer.rememberedValue()
            // The slot reads Empty only on first composition, so the handler is built once with
            // these state holders and reused afterwards.
            if (selectHandler == Composer.Companion.Empty) {
                selectHandler = ItemSelector(2, selectedItem, items)
                composer.updateRememberedValue(selectHandler)
            }
            val onQueryChange = selectHandler as (String) -> Unit
            composer.endReplaceableGroup()
            composer.startReplaceableGroup(1355156224)
            var clickHandler = composer.rememberedValue()
            if (clickHandler == Composer.Companion.Empty) {
                clickHandler = ActionHandler(title, 4)
                composer.updateRememberedValue(clickHandler)
            }
            val onItemClick = clickHandler as (String) -> Unit
            composer.endReplaceableGroup()
            // The handler built from selectedItem and items fills PageList's onQueryChange slot,
            // and the one built from title fills onItemClick.
            PageList(query, itemList, onQueryChange, onItemClick,
                PaddingKt.padding(SizeKt.OooO0OO, innerPadding), composer, 3520)
            composer.endReplaceableGroup()
        } else {
            // Centered loader while the list is not ready
            composer.startReplaceableGroup(-939654058)
            val modifier = PaddingKt.padding(SizeKt.OooO0OO, innerPadding)
            val measurePolicy = BoxKt.boxMeasurePolicy(Alignment.Companion.Center, false)
            val keyHash = composer.compositeKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = OooO0o0_2.OooO0OO(modifier, composer)
            val constructor = ComposeUiNode.Companion.Constructor
            if (composer.applier == null) {
                ComposeErrors.invalidApplier()
            }
            // The node is created on first insertion and reused on recomposition. The setters
            // below must run after this and before endNode.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            ComposeLayoutHelper.setSetter(measurePolicy, composer, ComposeUiNode.Companion.SetMeasurePolicy)
            ComposeLayoutHelper.setSetter(localMap, composer, ComposeUiNode.Companion.SetResolvedCompositionLocals)
            val setKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
            // The key hash is written only on insertion, or when the stored slot value differs
            // from the current hash.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                KeyHashSetter.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            ComposeLayoutHelper.setSetter(materialized, composer, ComposeUiNode.Companion.SetModifier)
            DottedAnimationKt.dottedLoader(null, 0L, null, composer, 0, 7)
            composer.endNode()
            composer.endReplaceableGroup()
        }
    }
}
