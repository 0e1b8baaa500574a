/*
 * Renders one row of a selectable list of WatchlistBean entries inside a lazy list. The lazy list
 * calls invoke with the item scope and the row index. The row looks up its item and builds a
 * clickable box whose background depends on whether it is the selected row. It then emits that box
 * as a layout node holding the list name as text, and adds a bottom spacer after the last row.
 * Tapping a row calls onSelect with that row's index and item through TabSelectAction.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.chart.compose

import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.OooO0o_2 as SizeKt
import androidx.compose.ui.Modifier
import app.block.Text
import app.model.WatchlistBean
import kotlin.Unit
import app.compose.joins.INSTANCE
import collections.ListKeys
import app.block.ComposeSurface
import errors.ComposeErrorHelper
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function4
import helpers.ComposeUtils
import kotlin.jvm.internal.Lambda
import app.compose.joins.BoxKt as BoxLayout
import layout.SpacerLayouts
import lazylist.LazyItemScope
import node.ComposeFactories
import androidx.compose.runtime.Composer
import shapes.Shapes
import androidx.compose.ui.text.style.TextAlign
import updaters.ComposeLayoutHelper

/**
 * All styling inputs are captured vals, so rows reflect only the selectedIndex and colours given
 * at construction.
 */
class LazyItemContent(
    private val items: List<WatchlistBean>,
    private val selectedIndex: Int,
    private val selectedColor: Long,
    private val defaultColor: Long,
    private val keys: List<Any>,
    private val onSelect: Function2<Int, WatchlistBean, Unit>,
    private val textColor: Long,
    private val unselectedTextColor: Long
) : Lambda<Unit>(4), Function4<LazyItemScope, Int, Composer, Int, Unit> {
    /**
     * Only scope and index are compared; the captured fields play no part in the skip decision.
     */
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int): Unit {
        var c: Int = changed

        if ((changed and 6) == 0) {
            c = c or if (composer.changed(scope)) 4 else 2
        }
        if ((changed and 48) == 0) {
            c = c or if (composer.changed(index)) 32 else 16
        }
        // Skips only when both slots hold their unchanged bits and the composer is skipping. A
        // changed index sets slot bit 32, so the row composes again.
        if ((c and 147) != 146 || !composer.skipping()) {
            // index must lie within items, or this lookup throws.
            val item = items[index]
            composer.startReplaceGroup(-666180617)
            val isSelected = selectedIndex == index
            val modifier = Modifier.Companion

            // The modifier is built inside out: the size calls first, then click handling through
            // TabSelectAction, then the background chosen by isSelected with Shapes.Default.
            val boxMod = androidx.compose.foundation.OooO00o_2.OooO0O0(
                ComposeUtils.selectableItem(
                    7,
                    SizeKt.OooO0o(SizeKt.OooO0OO(modifier, 1.0f), 50f, 0.0f, 2),
                    TabSelectAction(onSelect, index, item),
                    false
                ),
                if (isSelected) selectedColor else defaultColor,
                Shapes.Default
            )
            // Centres the box's child, the text.
            val measurePolicy = BoxLayout.boxMeasurePolicy(Alignment.Companion.Center, false)
            val hash = composer.compositeKeyHash()
            val localMap = composer.currentCompositionLocalMap()
            val modifierApplied = androidx.compose.ui.OooO0o0_2.OooO0OO(boxMod, composer)
            val factory = ComposeFactories.Companion.constructorFactory
            // Emit the row's box layout node
            if (composer.applier() == null) ComposeErrorHelper.invalidApplier()
            // Node emission must run in this order: start the node, create or reuse it, set the
            // measure policy, locals, key hash and modifier, emit the text child, and finally call
            // endNode.
            composer.startNode()
            if (composer.inserting()) composer.createNode(factory) else composer.useNode()
            ComposeLayoutHelper.set(measurePolicy, composer, ComposeFactories.Companion.setMeasurePolicy)
            ComposeLayoutHelper.set(localMap, composer, ComposeFactories.Companion.setCompositionLocalMap)
            val setCompositeKeyHash = ComposeFactories.Companion.setCompositeKeyHash
            // The key hash is written only for a new node or when it differs from the remembered
            // one.
            if (composer.inserting() || composer.rememberedValue() != hash) {
                ComposeSurface.setKey(hash, composer, hash, setCompositeKeyHash)
            }
            ComposeLayoutHelper.set(modifierApplied, composer, ComposeFactories.Companion.setModifier)

            // The text colour follows the same isSelected choice as the background.
            Text(
                item.listName,
                androidx.compose.foundation.layout.OooO0o0_2.OooO0oo(modifier, 20f, 0.0f, 2),
                if (isSelected) textColor else unselectedTextColor,
                0L,
                null,
                null,
                null,
                0L,
                null,
                TextAlign(3),
                0L,
                2,
                false,
                2,
                0,
                null,
                null,
                composer,
                48,
                3120,
                120312
            )
            composer.endNode()

            composer.startReplaceGroup(1502555942)
            // Bottom spacer after the last row
            if (index == ListKeys.lastIndex(keys)) {
                SpacerLayouts.Spacer(SizeKt.OooO0Oo(modifier, 16f), composer)
            }
            // Closes the spacer group and then the row group opened before the box. The nesting
            // order must match the opens.
            composer.endReplaceGroup()
            composer.endReplaceGroup()
        } else {
            composer.skipToGroupEnd()
        }
        return Unit.INSTANCE
    }
}
