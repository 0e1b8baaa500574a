/*
 * Scaffold content lambda for the watchlist screen. It skips when the padding is unchanged and the
 * composer is skipping; otherwise the show-list state picks either a lazy column of countries or a
 * full-size box with a centred loading indicator. The two branches sit in replaceable groups with
 * different keys, so switching between them replaces one subtree with the other. The box is
 * emitted inline as a layout node, so its setup calls must run in the order shown between
 * startReusableNode and endNode.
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import app.model2.CountryInfoBean
import app.ui.dialog.dottedLoader as LoadingIndicator
import helpers.ComposeErrorHelper
import kotlin.jvm.internal.Lambda

/**
 * Scaffold content that shows the country list, or a centered loading indicator otherwise.
 */
internal class WatchlistScreenContent(
    private val showListState: MutableState<Boolean>,
    private val itemsState: MutableState<List<CountryInfoBean>>,
    private val titleState: MutableState<String>
) : Lambda<Unit>(3), Function3<PaddingValues, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(paddingValues: PaddingValues, composer: Composer, changedBits: Int) {
        var bits = changedBits
        // When bits 1 to 3 are zero, the composer decides: 4 if paddingValues changed, 2 if not.
        if ((bits and 14) == 0) {
            bits = bits or if (composer.changed(paddingValues)) 4 else 2
        }
        // skipToGroupEnd keeps the previous output while still closing the group properly.
        if ((bits and 91) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else if (showListState.value) {
            composer.startReplaceableGroup(1121644672)
            val containerModifier = Modifier
                .fillMaxSize(1.0f)
                .padding(paddingValues)
            composer.startReplaceableGroup(-102360451)
            var content = composer.rememberedValue()
            // The list builder is remembered once with no key. This stays correct because it reads
            // itemsState.value each time LazyColumn invokes it.
            if (content === Composer.Empty) {
                content = WatchlistItemsContent(itemsState, titleState)
                composer.updateRememberedValue(content)
            }
            val listContent = content as Function1<LazyListScope, Unit>
            composer.endReplaceableGroup()
            // Only the modifier and the content are supplied here. The two trailing ints are the
            // changed and default flags.
            LazyColumn(
                containerModifier,
                null,
                null,
                false,
                null,
                null,
                null,
                false,
                listContent,
                composer,
                100663296,
                254
            )
            composer.endReplaceableGroup()
        } else {
            composer.startReplaceableGroup(1122865700)
            val boxModifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
            val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = composer.materializeModifier(boxModifier)
            val factory = ComposeUiNode.Constructor
            // A null applier fails through ComposeErrorHelper.invalidApplier before any node is
            // touched.
            if (composer.applier == null) {
                ComposeErrorHelper.invalidApplier()
            }
            // Inline layout node for the loading box
            composer.startReusableNode()
            // On first composition a new node is created from the factory; on later passes the
            // existing node is reused.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is cached as a remembered value, so it is applied to the node only when
            // inserting or when the hash differs.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                composer.updateRememberedValue(compositeKeyHash)
                composer.apply(compositeKeyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
            // The indicator is the box's only child and must be composed before endNode closes the
            // node.
            LoadingIndicator(null, 0L, null, composer, 0, 7)
            composer.endNode()
            composer.endReplaceableGroup()
        }
    }
}
