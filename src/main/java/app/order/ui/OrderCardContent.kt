/*
 * Builds two order cards as Compose content lambdas that emit layout nodes by calling the Composer
 * directly. Each invoke either skips when the flags and composer allow it, or emits a clickable
 * row node. Inside that row go an optional spacer and count indicator, then a full-width column
 * node holding the main order and, when expanded, one entry per child order. Each node is opened
 * with startReusableNode and closed by one of the two endNode calls at the end, so the column
 * nests inside the row. Every group start needs its matching end in the same order. The history
 * card reads OrderHistoryBean.subOrders and a text-style state, and the working card reads
 * OrderWorkingBean.childOrders and a measured-bounds state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.order.ui

import alignment.Alignments
import androidx.compose.ui.Modifier
import com.jaltaren.am.order.ShowDetailDialogAction
import composeerrors.ComposeErrorHelper
import composenode.UiNode
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import keyhash.KeyHashUtil
import kotlin.jvm.internal.Lambda
import layoutcallbacks.ComposerEmptyLambda
import layouts.Arrangements
import layouts.CardColumnScope
import layouts.ColumnLayouts
import layouts.RowLayouts
import layouts.SpacerLayouts
import orderactions.OrderItemAction
import app.order.bean.OrderHistoryBean
import textlayout.TextStyleHolder
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.OooO0o_2 as SizeKt
import app.compose.joins.Oooo0O0
import app.compose.joins.OooOoo0
import app.compose.joins.getApplier
import app.compose.joins.getCompoundKeyHash
import app.compose.joins.getCurrentCompositionLocalMap
import app.compose.joins.getSkipping
import app.compose.joins.isInserting
import composables.ComposablesKt
import helpers.CompositeKeyHashes
import app.ui.layout.StateUpdateAction
import androidx.compose.foundation.layout.Arrangement
import layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScope
import layout.RowKt
import layout.Spacers
import app.order.bean.OrderWorkingBean
import androidx.compose.ui.node.ComposeUiNode
import style.MeasuredBounds
import updater.NodeUpdater

/**
 * Content for a history order card. expandedState drives both the count passed to SubOrderBadge
 * and whether sub-orders are drawn. expandable must also be true before sub-orders are drawn.
 */
class OrderCardContent(
    @JvmField val expandable: Boolean,
    @JvmField val showDetailAction: ShowDetailDialogAction,
    @JvmField val order: OrderHistoryBean,
    @JvmField val expandedState: MutableState<Boolean>,
    @JvmField val textStyleState: MutableState<TextStyleHolder>
) : Lambda<Unit>(3), Function3<CardColumnScope, Composer, Int, Unit> {
    override fun invoke(scope: CardColumnScope, composer: Composer, flags: Int) {
        // The check passes only when bit 0x10 is set and bits 0x01 and 0x40 are clear. For
        // example, flags 0x10 or 0x12 skip the whole body, while 0x11 or 0x50 recompose it.
        if ((flags and 0x51) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier
            val action = showDetailAction
            val expandable = expandable
            val orderHistoryBean: OrderHistoryBean = order
            val expanded = expandedState
            // The click lambda captures this composition's expandable flag, action, order and
            // expanded state, so a tap acts on the values current when the card was composed.
            val rowModifier = androidx.compose.foundation.layout.OooO0o0_2.OooO0oo(
                androidx.compose.foundation.OooO0O0_2.OooO0OO(
                    modifier,
                    false,
                    null,
                    OrderCardClickLambda(expandable, action, orderHistoryBean, expanded),
                    7
                ),
                0.0f,
                10f,
                1
            )
            // The row lays its children out from the start and aligns them to the top.
            val rowPolicy = RowLayouts.rowMeasurePolicy(
                Arrangements.start,
                Alignments.Companion.top,
                composer,
                0
            )
            // The key hash, local map and materialized modifier are read before the node is opened
            // and are written into it by the setters below.
            val keyHash = composer.getCompoundKeyHash()
            val localMap = composer.getCurrentCompositionLocalMap()
            val materialized = androidx.compose.ui.OooO0o0_2.OooO0OO(rowModifier, composer)
            val factory = UiNode.Companion.Constructor
            // Emitting a node needs an applier, so fail is called before any node is started when
            // there is none.
            if (composer.getApplier() == null) {
                ComposeErrorHelper.fail()
            }
            composer.startReusableNode()
            // On first composition a new node is created from the factory. Later compositions
            // reuse the node already in the slot table.
            if (composer.isInserting()) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = UiNode.Companion.SetMeasurePolicy
            NodeUpdater.set(rowPolicy, composer, setMeasurePolicy)
            val setLocalMap = UiNode.Companion.SetResolvedCompositionLocals
            NodeUpdater.set(localMap, composer, setLocalMap)
            val setKeyHash = UiNode.Companion.SetCompositeKeyHash
            // The key hash is written only on insertion or when it differs from the remembered
            // value, which avoids a write on every recomposition.
            if (composer.isInserting() || composer.rememberedValue() != keyHash) {
                KeyHashUtil.setKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            val setModifier = UiNode.Companion.SetModifier
            NodeUpdater.set(materialized, composer, setModifier)
            val list = orderHistoryBean.subOrders
            // A null sub-order list counts as zero, so neither the spacer nor the badge is
            // emitted.
            val size = if (list != null) list.size else 0
            // This replaceable group wraps the conditional badge, so later slots keep their
            // positions whether or not the badge appears.
            composer.startReplaceableGroup(1892361544)
            val styleState: State<TextStyleHolder> = textStyleState
            if (size > 0) {
                SpacerLayouts.spacer(androidx.compose.foundation.layout.OooO0o_2.OooOOO(modifier, 8f), composer)
                // While collapsed the badge gets 0 rather than the size. For example, three
                // sub-orders in a collapsed card pass 0, and expanding the card passes 3.
                SubOrderBadge.show(
                    null,
                    if (expanded.value) size else 0,
                    (styleState.value as TextStyleHolder).color,
                    0L,
                    0L,
                    composer,
                    0
                )
            }
            composer.endReplaceableGroup()
            val fillWidth = androidx.compose.foundation.layout.OooO0o_2.OooO0OO(modifier, 1.0f)
            val columnPolicy = ColumnLayouts.columnMeasurePolicy(
                Arrangements.top,
                Alignments.Companion.start,
                composer,
                0
            )
            val columnKeyHash = composer.getCompoundKeyHash()
            val columnLocalMap = composer.getCurrentCompositionLocalMap()
            val columnModifier = androidx.compose.ui.OooO0o0_2.OooO0OO(fillWidth, composer)
            if (composer.getApplier() == null) {
                ComposeErrorHelper.fail()
            }
            // The row node is still open at this point, so this column node becomes a child of the
            // row.
            composer.startReusableNode()
            if (composer.isInserting()) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(columnPolicy, composer, setMeasurePolicy)
            NodeUpdater.set(columnLocalMap, composer, setLocalMap)
            if (composer.isInserting() || composer.rememberedValue() != columnKeyHash) {
                KeyHashUtil.setKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            NodeUpdater.set(columnModifier, composer, setModifier)
            // The callback built from the style state is created only on the first composition.
            // Because it is remembered with no key, later compositions reuse the same instance.
            composer.startReplaceableGroup(-1774012048)
            var rememberedCallback = composer.rememberedValue()
            if (rememberedCallback == Composer.Companion.Empty) {
                rememberedCallback = ComposerEmptyLambda(styleState, 4)
                composer.updateRememberedValue(rememberedCallback)
            }
            @Suppress("UNCHECKED_CAST")
            val layoutCallback = rememberedCallback as (Any?) -> Unit
            composer.endReplaceableGroup()
            // The main order is drawn with the layout callback attached to its modifier and with
            // an OrderItemAction that carries the detail action and this order.
            OrderComposablesKt.OrderDetailContent(
                androidx.compose.ui.layout.OooO0Oo_2.OooO00o(modifier, layoutCallback),
                orderHistoryBean,
                OrderItemAction(3, action, orderHistoryBean),
                composer,
                70,
                0
            )
            composer.startReplaceableGroup(-1774005071)
            // Sub-orders appear only when the card is expandable and currently expanded. Each one
            // is drawn with a null modifier and a null action, so it gets none of the main entry's
            // callbacks.
            if (expandable && expanded.value) {
                val subOrders = orderHistoryBean.subOrders
                if (subOrders != null) {
                    for (element in subOrders) {
                        OrderComposablesKt.OrderDetailContent(
                            null,
                            element,
                            null,
                            composer,
                            64,
                            5
                        )
                    }
                }
            }
            composer.endReplaceableGroup()
            // The first endNode closes the column and the second closes the row, which is the
            // reverse of the order in which they were opened.
            composer.endNode()
            composer.endNode()
        }
    }
}

/** The working order's card (OrderCardContent.2 of the first commit; the class above is the history card's). */
class WorkingOrderCardContent(
    val expanded: Boolean,
    val onToggle: () -> Unit,
    val expandedState: MutableState<Boolean>,
    val order: OrderWorkingBean,
    val boundsState: MutableState<MeasuredBounds>,
    val items: ArrayList<String>,
    val callbacks: (String, OrderWorkingBean) -> Unit
) : Lambda<Unit>(3), (ColumnScope, Composer, Int) -> Unit {
    /**
     * Content for a working order card. It follows the same node sequence as the history card, but
     * builds its click handler from onToggle and reads child orders and measured bounds.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: ColumnScope, composer: Composer, flags: Int) {
        // This uses the same skip rule as the history card: bit 0x10 must be set, bits 0x01 and
        // 0x40 must be clear, and the composer must report skipping.
        if ((flags and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier
            composer.Oooo0O0(-523529158)
            // The toggle lambda is rebuilt only when expanded or onToggle changed, or on first
            // composition. expandedState is captured but is not a key.
            val changed = composer.changed(expanded) or composer.changed(onToggle)
            var rememberedValue = composer.rememberedValue()
            if (changed || rememberedValue === Composer.Empty) {
                rememberedValue = ToggleExpandLambda(expanded, onToggle, expandedState)
                composer.updateRememberedValue(rememberedValue)
            }
            val onClick = rememberedValue as () -> Unit
            composer.OooOoo0()
            val clickable = androidx.compose.foundation.layout.OooO0o0_2.OooO0oo(
                androidx.compose.foundation.OooO0O0_2.OooO0OO(
                    modifier,
                    false,
                    null,
                    onClick,
                    7
                ),
                0.0f,
                10,
                1
            )
            // Row holding the child-count indicator and the order row
            val rowPolicy = RowKt.rowMeasurePolicy(
                Arrangement.Start,
                Alignment.OooOO0,
                composer,
                0
            )
            val compositeKeyHash = composer.compoundKeyHash
            val currentCompositionLocalMap = composer.currentCompositionLocalMap
            val materialized = androidx.compose.ui.OooO0o0_2.OooO0OO(clickable, composer)
            val node = ComposeUiNode.Constructor
            // There is no applier to receive nodes, so invalidApplier is called before the row
            // node is started.
            if (composer.applier == null) {
                ComposablesKt.invalidApplier()
            }
            composer.startReusableNode()
            // A node is created on insertion and reused otherwise, which keeps one row node per
            // card across recompositions.
            if (composer.inserting) {
                composer.createNode(node)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            NodeUpdater.set(rowPolicy, composer, setMeasurePolicy)
            val setCompositionLocals = ComposeUiNode.SetResolvedCompositionLocals
            NodeUpdater.set(currentCompositionLocalMap, composer, setCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The composite key hash is updated only when inserting or when it no longer matches
            // the remembered value.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                CompositeKeyHashes.update(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            val setModifier = ComposeUiNode.SetModifier
            NodeUpdater.set(materialized, composer, setModifier)
            val childOrders = order.childOrders
            // A null childOrders list gives zero, so the spacer and colour box are left out.
            val itemCount = childOrders?.size ?: 0
            composer.Oooo0O0(1507596070)
            if (itemCount > 0) {
                Spacers.spacer(SizeKt.OooOOO(modifier, 8), composer)
                // The count depends only on expandedState, while the child rows below also need
                // expanded. With expanded false and the state true, the box receives the child
                // count but no child rows are drawn.
                val count = if (expandedState.value) itemCount else 0
                // The extent comes from boundsState, which is the same state the callback on the
                // main row is built from further down.
                val extent = boundsState.value.extent
                OrderScreens.spacedColorBox(
                    null,
                    count,
                    extent,
                    0L,
                    0L,
                    composer,
                    0
                )
            }
            composer.OooOoo0()
            // Column with the order row and, when expanded, its child orders
            val columnModifier = SizeKt.OooO0OO(modifier, 1.0f)
            val columnPolicy = ColumnKt.columnMeasurePolicy(
                Arrangement.Top,
                Alignment.OooOOO0,
                composer,
                0
            )
            val columnKeyHash = composer.compoundKeyHash
            val columnCompositionLocalMap = composer.currentCompositionLocalMap
            val columnMaterialized = androidx.compose.ui.OooO0o0_2.OooO0OO(columnModifier, composer)
            if (composer.applier == null) {
                ComposablesKt.invalidApplier()
            }
            // The row node is still open, so this column nests inside it.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(node)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(columnPolicy, composer, setMeasurePolicy)
            NodeUpdater.set(columnCompositionLocalMap, composer, setCompositionLocals)
            if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                CompositeKeyHashes.update(columnKeyHash, composer, columnKeyHash, setCompositeKeyHash)
            }
            NodeUpdater.set(columnMaterialized, composer, setModifier)
            composer.Oooo0O0(1605967438)
            // The bounds callback is built once from boundsState and then reused, because nothing
            // keys it.
            var boundsUpdate = composer.rememberedValue()
            if (boundsUpdate === Composer.Empty) {
                boundsUpdate = StateUpdateAction(boundsState, 1)
                composer.updateRememberedValue(boundsUpdate)
            }
            val onBounds = boundsUpdate as (Any?) -> Unit
            composer.OooOoo0()
            val measuredModifier = androidx.compose.ui.layout.OooO0Oo_2.OooO00o(modifier, onBounds)
            // Only the main row receives the measured modifier, the items list and the callbacks.
            OrderScreens.OrderRow(measuredModifier, order, items, callbacks, composer, 582, 0)
            composer.Oooo0O0(1605975684)
            if (expanded && expandedState.value && childOrders != null) {
                for (child in childOrders) {
                    // Each child row gets a null modifier and null items but shares the same
                    // callbacks.
                    OrderScreens.OrderRow(null, child, null, callbacks, composer, 64, 5)
                }
            }
            composer.OooOoo0()
            // These two calls close the column and then the row.
            composer.endNode()
            composer.endNode()
        }
    }
}
