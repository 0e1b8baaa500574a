/*
 * When invoked inside a box scope, renders the working orders. An empty list shows only
 * ItemListKt.ShowItemTitle. Otherwise it builds one box node holding OrderScreens.OrderList and
 * ListScreenKt.ListScrollbar, which share a single list state so the scrollbar tracks the list.
 * Node setup runs in a fixed order: start, create or reuse, set properties, add children, end.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.order.ui

import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.ui.Modifier as FillElement
import androidx.compose.foundation.layout.OooO0o_2 as SizeKt
import androidx.compose.ui.Modifier
import com.jaltaren.am.order.AmendOrderAction
import com.jaltaren.am.order.ShowWorkingOrderDetailAction
import com.jaltaren.am.order.WorkingOrderLaunchAction
import composables.ComposablesKt
import helpers.CompositeKeyHashes
import app.order.ui.OrderListNames as ItemListKt
import app.compose.joins.Oooo0O0
import app.compose.joins.OooOoo0
import kotlin.jvm.internal.Lambda
import layout.BoxKt
import androidx.compose.foundation.layout.BoxScope
import lazylist.LazyListStates
import app.order.ui.OrderListNames as ListScreenKt
import app.order.bean.OrderWorkingBean
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Composer
import updater.NodeUpdater

class PullToRefreshOrderList(
    val orders: List<OrderWorkingBean>,
    val action: ShowWorkingOrderDetailAction,
    val filter: AmendOrderAction,
    val selector: WorkingOrderLaunchAction,
    val isRefreshing: Boolean
) : Lambda<Unit>(3), (BoxScope, Composer, Int) -> Unit {

    override fun invoke(scope: BoxScope, composer: Composer, flags: Int) {
        // Skips only when bit 16 is set and bits 1 and 64 are clear, and the composer allows
        // skipping. For example, flags 16 gives 16 and can skip, while flags 17 gives 17 and
        // recomposes.
        if ((flags and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else if (orders.isEmpty()) {
            // Each branch opens with its own integer key and closes with OooOoo0, so the empty and
            // non-empty content stay in separate groups.
            composer.Oooo0O0(-710260065)
            ItemListKt.ShowItemTitle(null, composer, 0, 1)
            composer.OooOoo0()
        } else {
            composer.Oooo0O0(-710182627)
            // This one state goes to both OrderList and ListScrollbar, which keeps their scroll
            // positions in step.
            val listState = LazyListStates.rememberState(0, 3, composer)
            val modifier = Modifier
            val fillMaxSize: FillElement = SizeKt.OooO0OO
            val boxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.OooO00o, false)
            val compositeKeyHash = composer.compoundKeyHash
            val currentCompositionLocalMap = composer.currentCompositionLocalMap
            val materialized = androidx.compose.ui.OooO0o0_2.OooO0OO(fillMaxSize, composer)
            val node = ComposeUiNode.Constructor
            // Checked before any node is created or reused below.
            if (composer.applier == null) {
                ComposablesKt.invalidApplier()
            }
            composer.startReusableNode()
            // A new node is created only on first insertion; later passes reuse the node already
            // in the slot table.
            if (composer.inserting) {
                composer.createNode(node)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(boxMeasurePolicy, composer, ComposeUiNode.SetMeasurePolicy)
            NodeUpdater.set(currentCompositionLocalMap, composer, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written on insertion, or when the remembered value no longer matches
            // the current hash.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                CompositeKeyHashes.update(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            NodeUpdater.set(materialized, composer, ComposeUiNode.SetModifier)
            val fillMaxSize2: FillElement = SizeKt.OooO0O0
            OrderScreens.OrderList(
                fillMaxSize2,
                orders,
                action,
                filter,
                selector,
                isRefreshing,
                listState,
                composer,
                70
            )
            // Scrollbar aligned inside the box next to the list
            val scrollbarModifier = with(BoxScopeInstance) {
                // Places the scrollbar at a box alignment while the list fills the box.
                modifier.align(Alignment.OooO0o)
            }.then(fillMaxSize2)
            ListScreenKt.ListScrollbar(listState, scrollbarModifier, false, null, null, composer, 0)
            // Closes the node started at startReusableNode. It must come before the group end that
            // follows.
            composer.endNode()
            composer.OooOoo0()
        }
    }
}
