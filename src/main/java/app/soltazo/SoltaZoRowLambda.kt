/*
 * Lays out an order row as a column whose width comes from elevation, holding the share sheet and
 * details, then a swipe box with the submit button. When enabled, the height value is halved and
 * the sheet, a divider and the details go inside an extra row node; otherwise they sit in the
 * column, followed by the extra section if visible. Each node is opened, given its policy, locals,
 * key hash and modifier, filled, then closed by endNode in reverse order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.soltazo

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import app.compose.joins.ColumnKt.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import app.compose.joins.BoxKt.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import app.compose.joins.RowKt.rowMeasurePolicy
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import com.jaltaren.am.chart.ChartDatePickerAction
import com.jaltaren.am.chart.TradeActionHandler
import kotlin.jvm.internal.Lambda
import sections.ExtraSection
import trade.delegate.TradeDelegateShares

class SoltaZoRowLambda(val elevation: Float, val enabled: Boolean, val model: TradeDelegateShares,
                          val visible: Boolean, val colors: ChartDatePickerAction, val chartStyle: TradeActionHandler,
                          val selected: Boolean) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(content: Composer, changed: Int) {
        // Work is done unless the changed bits masked by 11 equal 2 and the composer is skipping;
        // in that case the whole group is skipped.
        if ((changed and 11) != 2 || !content.skipping) {
            val mod = Modifier.width(elevation.dp)
            val offset = mod.padding(top = if (enabled) 10.dp else 15.dp)
            val columnPolicy = columnMeasurePolicy(Arrangement.Center, Alignment.CenterHorizontally, content, 54)
            val columnKeyHash = content.compoundKeyHash
            val columnLocals = content.currentCompositionLocalMap
            val columnModifier = content.materializeModifier(offset)
            val factory = ComposeUiNode.Constructor
            // Fails through invalidApplier when the applier is not an Applier, before any node is
            // started.
            if (content.applier !is Applier<*>) invalidApplier()
            content.startReusableNode()
            // Creates a new node when inserting and reuses the existing one on recomposition; this
            // node stays current until its matching endNode.
            if (content.inserting) content.createNode(factory) else content.useNode()
            Updater<ComposeUiNode>(content).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(content).set(columnLocals, ComposeUiNode.SetResolvedCompositionLocals)
            // The key hash is remembered in a slot and applied to the node only on insert or when
            // it differs, so unchanged recompositions skip the update.
            if (content.inserting || content.rememberedValue() != columnKeyHash) {
                content.updateRememberedValue(columnKeyHash)
                content.apply(columnKeyHash, ComposeUiNode.SetCompositeKeyHash)
            }
            Updater<ComposeUiNode>(content).set(columnModifier, ComposeUiNode.SetModifier)
            // Value passed to the children as their size: elevation 300 gives 150 when enabled and
            // 300 when not.
            val height = if (enabled) elevation / 2 else elevation
            if (enabled) {
                // Distinct replace-group keys keep the enabled and disabled layouts in separate
                // groups, so flipping enabled replaces the children rather than reusing the other
                // branch's slots.
                content.startReplaceGroup(791333410)
                val rowModifier = Modifier.height(IntrinsicSize.Min)
                val rowPolicy = rowMeasurePolicy(Arrangement.Start, Alignment.Top, content, 0)
                val rowKeyHash = content.compoundKeyHash
                val rowLocals = content.currentCompositionLocalMap
                val materializedRow = content.materializeModifier(rowModifier)
                if (content.applier !is Applier<*>) invalidApplier()
                content.startReusableNode()
                if (content.inserting) content.createNode(factory) else content.useNode()
                Updater<ComposeUiNode>(content).set(rowPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(content).set(rowLocals, ComposeUiNode.SetResolvedCompositionLocals)
                if (content.inserting || content.rememberedValue() != rowKeyHash) {
                    content.updateRememberedValue(rowKeyHash)
                    content.apply(rowKeyHash, ComposeUiNode.SetCompositeKeyHash)
                }
                Updater<ComposeUiNode>(content).set(materializedRow, ComposeUiNode.SetModifier)
                SharesOrderSheet(model, height, true, visible, content, 392)
                HorizontalDivider(Modifier.fillMaxWidth().padding(bottom = 8.dp), 0f, 0L, content, 6, 6)
                OrderDetails(model, height, colors, content, 8)
                // Closes the row node; it must come before endReplaceGroup so that node and group
                // nesting match.
                content.endNode()
                content.endReplaceGroup()
            } else {
                content.startReplaceGroup(792144060)
                // Without the row node, these children are placed straight into the column.
                SharesOrderSheet(model, height, false, visible, content, 392)
                OrderDetails(model, height, colors, content, 8)
                // The extra section and its header appear only in the disabled layout, and only
                // when visible.
                if (visible) {
                    ExtraSectionHeader(0, content)
                    ExtraSection(Modifier.width(height.dp).padding(start = 16.dp, top = 10.dp), content, 0, 0)
                }
                content.endReplaceGroup()
            }
            // The swipe area is 60.dp wider than the height value (150 gives 210.dp). Its
            // pointerInput is keyed on Unit, so the gesture block is not restarted on
            // recomposition.
            val swipeMod = Modifier.width((height + 60).dp)
                .pointerInput(Unit, SwipeAreaPointerBlock(2, null))
                .padding(horizontal = 30.dp, vertical = 10.dp)
            val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
            val boxKeyHash = content.compoundKeyHash
            val boxLocals = content.currentCompositionLocalMap
            val boxModifier = content.materializeModifier(swipeMod)
            if (content.applier !is Applier<*>) invalidApplier()
            content.startReusableNode()
            if (content.inserting) content.createNode(factory) else content.useNode()
            Updater<ComposeUiNode>(content).set(boxPolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(content).set(boxLocals, ComposeUiNode.SetResolvedCompositionLocals)
            if (content.inserting || content.rememberedValue() != boxKeyHash) {
                content.updateRememberedValue(boxKeyHash)
                content.apply(boxKeyHash, ComposeUiNode.SetCompositeKeyHash)
            }
            Updater<ComposeUiNode>(content).set(boxModifier, ComposeUiNode.SetModifier)
            // The first argument is re-read from model.canSubmit() on every recomposition; the
            // button width reuses the height value.
            SwipeButton(model.canSubmit(), chartStyle, Modifier.width(height.dp), selected, 44, 0f, 320,
                content, 1597440, 32)
            // The first endNode closes the swipe box; the second closes the outer column opened at
            // the top.
            content.endNode()
            content.endNode()
        } else content.skipToGroupEnd()
    }
}
