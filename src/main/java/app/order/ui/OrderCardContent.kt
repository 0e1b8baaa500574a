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
import nodeupdate.NodeUpdater
import orderactions.OrderItemAction
import app.order.bean.OrderHistoryBean
import textlayout.TextStyleHolder

class OrderCardContent(
    @JvmField val expandable: Boolean,
    @JvmField val showDetailAction: ShowDetailDialogAction,
    @JvmField val order: OrderHistoryBean,
    @JvmField val expandedState: MutableState<Boolean>,
    @JvmField val textStyleState: MutableState<TextStyleHolder>
) : Lambda<Unit>(3), Function3<CardColumnScope, Composer, Int, Unit> {
    override fun invoke(scope: CardColumnScope, composer: Composer, flags: Int) {
        if ((flags and 0x51) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier
            val action = showDetailAction
            val expandable = expandable
            val orderHistoryBean: OrderHistoryBean = order
            val expanded = expandedState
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
            val rowPolicy = RowLayouts.rowMeasurePolicy(
                Arrangements.start,
                Alignments.Companion.top,
                composer,
                0
            )
            val keyHash = composer.getCompoundKeyHash()
            val localMap = composer.getCurrentCompositionLocalMap()
            val materialized = androidx.compose.ui.OooO0o0_2.OooO0OO(rowModifier, composer)
            val factory = UiNode.Companion.Constructor
            if (composer.getApplier() == null) {
                ComposeErrorHelper.fail()
            }
            composer.startReusableNode()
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
            if (composer.isInserting() || composer.rememberedValue() != keyHash) {
                KeyHashUtil.setKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            val setModifier = UiNode.Companion.SetModifier
            NodeUpdater.set(materialized, composer, setModifier)
            val list = orderHistoryBean.subOrders
            val size = if (list != null) list.size else 0
            composer.startReplaceableGroup(1892361544)
            val styleState: State<TextStyleHolder> = textStyleState
            if (size > 0) {
                SpacerLayouts.spacer(androidx.compose.foundation.layout.OooO0o_2.OooOOO(modifier, 8f), composer)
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
            composer.startReplaceableGroup(-1774012048)
            var rememberedCallback = composer.rememberedValue()
            if (rememberedCallback == Composer.Companion.Empty) {
                rememberedCallback = ComposerEmptyLambda(styleState, 4)
                composer.updateRememberedValue(rememberedCallback)
            }
            @Suppress("UNCHECKED_CAST")
            val layoutCallback = rememberedCallback as (Any?) -> Unit
            composer.endReplaceableGroup()
            OrderComposablesKt.OrderDetailContent(
                androidx.compose.ui.layout.OooO0Oo_2.OooO00o(modifier, layoutCallback),
                orderHistoryBean,
                OrderItemAction(3, action, orderHistoryBean),
                composer,
                70,
                0
            )
            composer.startReplaceableGroup(-1774005071)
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
            composer.endNode()
            composer.endNode()
        }
    }
}
