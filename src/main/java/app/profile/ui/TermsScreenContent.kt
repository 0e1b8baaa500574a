/*
 * Lays out the terms screen body inside the scaffold's inner padding. It shows a LazyColumn of
 * terms and, while loading is true, a full-size box over it that centres a loading indicator. The
 * list builder is cached in the composition and rebuilt only when viewModel changes. Because the
 * builder reads termsList each time the list is built, new data reach the rows without a new
 * builder. The box is built by hand through the composer's node calls, which must run in the order
 * shown.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.profile.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import app.compose.joins.LazyDslKt.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import app.profile.bean.TermsItem
import app.ui.dialog.dottedLoader as LoadingIndicator
import com.jaltaren.am.profile.AboutUsTermsHandler

class TermsScreenContent(
    private val viewModel: AboutUsTermsHandler,
    private val termsList: MutableState<List<TermsItem>>,
    private val loading: MutableState<Boolean>
) : Function3<PaddingValues, Composer, Int, Unit> {
    override fun invoke(innerPadding: PaddingValues, composer: Composer, changed: Int) {
        var dirty = changed
        if ((changed and 0xe) == 0) {
            // innerPadding uses the low slot: 4 when it changed, 2 when it did not.
            dirty = changed or (if (composer.changed(innerPadding)) 4 else 2)
        }
        // Example: padding unchanged (2) plus bit 16 from the caller gives 18, so the whole body
        // is skipped when the composer allows it.
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier.padding(innerPadding)
            composer.startReplaceableGroup(-1038840054)
            val invalid = composer.changed(viewModel)
            var listContent = composer.rememberedValue()
            if (invalid || listContent == Composer.Empty) {
                listContent = TermsListBuilder(termsList, viewModel)
                composer.updateRememberedValue(listContent)
            }
            composer.endReplaceableGroup()
            LazyColumn(
                modifier,
                null,
                null,
                false,
                null,
                null,
                null,
                false,
                listContent as Function1<LazyListScope, Unit>,
                composer,
                0,
                254
            )
            // Emitted after the list, so the box is placed above it.
            if (loading.value) {
                // Full-size box holding the loading indicator above the list
                val fillModifier = Modifier.fillMaxSize()
                val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
                val compositeKeyHash = composer.compoundKeyHash
                val currentCompositionLocalMap = composer.currentCompositionLocalMap
                val materializedModifier = composer.materializeModifier(fillModifier)
                val factory = ComposeUiNode.Constructor
                // Node creation needs an applier; without one the call fails here.
                if (composer.applier == null) {
                    invalidApplier()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                // A new node is created on first insertion; otherwise the existing node is reused.
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(currentCompositionLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The key hash is applied only on insertion or when it differs from the remembered
                // value.
                if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                    composer.updateRememberedValue(compositeKeyHash)
                    composer.apply(compositeKeyHash, setCompositeKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(materializedModifier, ComposeUiNode.SetModifier)
                LoadingIndicator(null, 0L, null, composer, 0, 7)
                // Closes the node opened by startReusableNode.
                composer.endNode()
            }
        }
    }
}
