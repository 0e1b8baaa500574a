package app.order.ui

import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.ui.Modifier
import composables.ComposablesKt
import helpers.CompositeKeyHashes
import kotlin.jvm.internal.Lambda
import app.ui.layout.StateUpdateAction
import androidx.compose.foundation.layout.Arrangement
import layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScope
import layout.RowKt
import layout.Spacers
import app.order.bean.OrderWorkingBean
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import style.MeasuredBounds
import updater.NodeUpdater

class OrderCardContent(
    val expanded: Boolean,
    val onToggle: () -> Unit,
    val expandedState: MutableState<Boolean>,
    val order: OrderWorkingBean,
    val boundsState: MutableState<MeasuredBounds>,
    val items: ArrayList<String>,
    val callbacks: (String, OrderWorkingBean) -> Unit
) : Lambda<Unit>(3), (ColumnScope, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: ColumnScope, composer: Composer, flags: Int) {
        if ((flags and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier
            composer.Oooo0O0(-523529158)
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
            if (composer.applier == null) {
                ComposablesKt.invalidApplier()
            }
            composer.startReusableNode()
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
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                CompositeKeyHashes.update(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            val setModifier = ComposeUiNode.SetModifier
            NodeUpdater.set(materialized, composer, setModifier)
            val childOrders = order.childOrders
            val itemCount = childOrders?.size ?: 0
            composer.Oooo0O0(1507596070)
            if (itemCount > 0) {
                Spacers.spacer(SizeKt.OooOOO(modifier, 8), composer)
                val count = if (expandedState.value) itemCount else 0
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
            var boundsUpdate = composer.rememberedValue()
            if (boundsUpdate === Composer.Empty) {
                boundsUpdate = StateUpdateAction(boundsState, 1)
                composer.updateRememberedValue(boundsUpdate)
            }
            val onBounds = boundsUpdate as (Any?) -> Unit
            composer.OooOoo0()
            val measuredModifier = androidx.compose.ui.layout.OooO0Oo_2.OooO00o(modifier, onBounds)
            OrderScreens.OrderRow(measuredModifier, order, items, callbacks, composer, 582, 0)
            composer.Oooo0O0(1605975684)
            if (expanded && expandedState.value && childOrders != null) {
                for (child in childOrders) {
                    OrderScreens.OrderRow(null, child, null, callbacks, composer, 64, 5)
                }
            }
            composer.OooOoo0()
            composer.endNode()
            composer.endNode()
        }
    }
}
