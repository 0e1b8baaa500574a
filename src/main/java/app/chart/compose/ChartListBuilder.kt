/*
 * Draws one row of the stock list inside a lazy list. It first uses the change flags to decide
 * whether the row may be skipped. Otherwise it emits a box layout node holding the item's display
 * name, colored with the accent color when the row matches the selection pair. The node is
 * followed by a divider or, for the last row, a trailing spacer. ChartListContent creates it with
 * the list and the selection, and each tap reaches the shared click action through a
 * ChartItemClickLambda.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.chart.compose

import alignment.AlignmentHolder
import androidx.compose.ui.Modifier
import composeerrors.ComposeErrorHelper
import app.support.ResultFactory
import androidx.compose.runtime.Composer
import app.colors.ColorValue
import kotlin.jvm.internal.Lambda
import kotlin.Pair as CharStringPair
import kotlin.Unit
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function4
import layoutkit.BoxMeasurePolicyFactory
import layoutkit.SpacerLayouts
import lazylist.LazyItemScope
import material.BasePanelAdapter
import app.block.SurfaceColorKey
import app.block.SurfaceColors
import app.ui.dialog.Scrollbar
import app.model2.PmpStock
import app.soltazo.sp
import app.compose.joins.INSTANCE
import nodeupdater.ComposeLayoutHelper
import androidx.compose.ui.node.ComposeUiNode

class ChartListBuilder(
    @JvmField val items: List<PmpStock>,
    @JvmField val itemIdentity: CharStringPair<Int, Int>,
    @JvmField val startIndex: Int,
    @JvmField val dividerItems: List<PmpStock>,
    @JvmField val onItemClickAction: Function2<Int, PmpStock, Unit>
) : Lambda<Any?>(4), Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val itemScope = p1 as LazyItemScope
        val index = (p2 as Number).toInt()
        val composer = p3 as Composer
        val changed = (p4 as Number).toInt()
        // Change flags for the item scope and the index decide whether the row can be skipped
        var dirty = if ((changed and 6) == 0) (if (composer.changed(itemScope)) 4 else 2) or changed else changed
        // The index uses the same pattern in the 0x30 bits: 32 if the index changed, 16 if not.
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changedInt(index)) 32 else 16)
        }
        // Skipping needs dirty masked with 0x93 to equal 146: scope and index unchanged (2 and 16)
        // plus bit 128, which only the caller's changed value can supply. For example, changed 128
        // with nothing new gives 146, and the row is skipped if the composer is skipping.
        if ((dirty and 0x93) == 146 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            // The lazy list asks only for rows 0 until items.size, as set in ChartListContent, so
            // this lookup stays in range.
            val item = items[index]
            composer.startReplaceGroup(-1703854037)
            val selection = itemIdentity
            // Example: selection (1, 4) with startIndex 1 marks only the row at index 4 as
            // selected.
            val isSelected = selection.first == startIndex && selection.second == index
            val modifierCompanion = Modifier.Companion
            val rowModifier = androidx.compose.foundation.layout.OooO0o_2.OooO0Oo(
                androidx.compose.foundation.OooO0O0_2.OooO0OO(
                    androidx.compose.foundation.layout.OooO0o_2.OooO0OO(modifierCompanion, 1.0f),
                    false, null, ChartItemClickLambda(onItemClickAction, index, item), 7
                ), 50f
            )
            val itemInset = 20f
            val paddedModifier = androidx.compose.foundation.layout.OooO0o0_2.OooO0oo(rowModifier, itemInset, 0.0f, 2)
            val measurePolicy = BoxMeasurePolicyFactory.boxMeasurePolicy(AlignmentHolder.Arrangement.itemAlignment, false)
            val compositeKeyHash = composer.compositeKeyHash()
            val localMap = composer.currentCompositionLocalMap()
            val materializedModifier = androidx.compose.ui.OooO0o0_2.OooO0OO(paddedModifier, composer)
            val nodeConstructor = ComposeUiNode.Companion.nodeConstructor
            if (composer.applier() == null) {
                ComposeErrorHelper.invalidApplier()
            }
            // The node must be created or reused, and its measure policy, locals, key hash and
            // modifier must be set, before the text child is emitted; endNode below closes it.
            composer.startReusableNode()
            if (composer.isInserting()) {
                composer.createNode(nodeConstructor)
            } else {
                composer.useNode()
            }
            ComposeLayoutHelper.update(measurePolicy, composer, ComposeUiNode.Companion.setMeasurePolicy)
            ComposeLayoutHelper.update(localMap, composer, ComposeUiNode.Companion.setResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.Companion.setCompositeKeyHash
            // The key hash is written only for a new node or when the remembered value differs.
            if (composer.isInserting() || composer.rememberedValue() != compositeKeyHash) {
                ResultFactory.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            ComposeLayoutHelper.update(materializedModifier, composer, ComposeUiNode.Companion.setModifier)
            val displayName = item.displayName
            val textModifier = androidx.compose.foundation.layout.OooO0o_2.OooO0OO(modifierCompanion, 1.0f)
            // The color lookup sits in its own replace group because the composition local is
            // consumed only on the selected branch.
            composer.startReplaceGroup(1065825446)
            val textColor = if (isSelected) {
                (composer.consume(SurfaceColorKey.localColors) as SurfaceColors).accentColor
            } else {
                ColorValue.defaultColor
            }
            composer.endReplaceGroup()
            BasePanelAdapter.text(
                displayName, textModifier, textColor, SpacerLayouts.sp(13), null, null, null, 0L, null, null, 0L, 2,
                false, 2, 0, null, null, composer, 3120, 3120, 120816
            )
            composer.endNode()
            // Every row but the last is followed by a divider; the last one gets trailing space instead
            if (index < dividerItems.size - 1) {
                // Separate group keys for the divider and spacer branches keep their slots apart
                // when a row switches between being last and not. Example: with five items, rows 0
                // to 3 get a divider and row 4 gets the spacer.
                composer.startReplaceGroup(-1703090570)
                Scrollbar.render(0.0f, 0, 7, 0L, null, composer)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-1703039110)
                SpacerLayouts.spacer(androidx.compose.foundation.layout.OooO0o_2.OooO0Oo(modifierCompanion, itemInset), composer)
                composer.endReplaceGroup()
            }
            composer.endReplaceGroup()
        }
        return Unit.INSTANCE
    }
}
