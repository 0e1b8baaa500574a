/*
 * Wraps a three-argument content lambda as a two-argument function of a Composer and an Int flag
 * set. It either skips the group or emits one row layout node and runs the wrapped content inside
 * it. Before the content runs, the node receives a row measure policy, the composition locals, the
 * composite key hash and a materialized modifier, all between paired startReusableNode and endNode
 * calls.
 */
package app.trade.ui3

import alignment.AlignmentHolder
import androidx.compose.foundation.layout.OooO0o0_2 as PaddingKt
import androidx.compose.foundation.layout.OooO0o_2 as SizeKt
import app.compose.joins.*
import androidx.compose.ui.Modifier
import androidx.compose.ui.OooO0o0_2
import composeerrors.ComposeErrorHelper
import kotlin.jvm.internal.Lambda
import layouthelper.ComposeLayoutHelper
import layoutscope.Arrangements
import layoutscope.MeasurePolicyHolder
import layoutscope.ScopeMarker
import layoutscope.ScopeMarkerInstance
import app.support.ResultFactory
import androidx.compose.runtime.Composer
import uinode.ComposeFactoryHolder

class TradeBaseRowContent(
    @JvmField val content: Function3<ScopeMarker, Composer, Int, Unit>
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(is_show: Composer, original: Int) {
        // Skips only when the flag bits under 0xb equal 2 and the composer reports skipping:
        // original 2 gives 2 and skips, while original 3 gives 3 and recomposes.
        if ((original and 0xb) == 2 && is_show.skipping) {
            is_show.skipToGroupEnd()
        } else {
            val modifier = SizeKt.OooO0o(PaddingKt.OooOO0(Modifier, 16f, 0.0f, 2f, 0.0f, 10), 34f, 0.0f, 2)
            val measurePolicy = MeasurePolicyHolder.rowMeasurePolicy(
                Arrangements.rowHorizontal,
                AlignmentHolder.Defaults.rowAlignment,
                is_show,
                54
            )
            // Emits a layout node and runs the content inside the row scope.
            val compositeKeyHash = is_show.compoundKeyHash
            val localMap = is_show.currentCompositionLocalMap
            val materialized = OooO0o0_2.OooO0OO(modifier, is_show)
            val factory = ComposeFactoryHolder.Factories.constructor
            // The applier is checked before any node call, so a missing one fails before the node
            // is started.
            if (is_show.applier == null) {
                ComposeErrorHelper.invalidApplier()
                throw NullPointerException()
            }
            is_show.startReusableNode()
            // Creates a node from the factory while inserting; otherwise it reuses the existing
            // node.
            if (is_show.inserting) {
                is_show.createNode(factory)
            } else {
                is_show.useNode()
            }
            ComposeLayoutHelper.applyUpdate(measurePolicy, is_show, ComposeFactoryHolder.Factories.setMeasurePolicy)
            ComposeLayoutHelper.applyUpdate(localMap, is_show, ComposeFactoryHolder.Factories.setLocals)
            val setKeyHash = ComposeFactoryHolder.Factories.setCompositeKeyHash
            // The key hash is written only on insert or when the remembered value differs.
            if (is_show.inserting || is_show.rememberedValue() != compositeKeyHash) {
                ResultFactory.updateCompositeKeyHash(compositeKeyHash, is_show, compositeKeyHash, setKeyHash)
            }
            ComposeLayoutHelper.applyUpdate(materialized, is_show, ComposeFactoryHolder.Factories.setModifier)
            // The content runs between the node's start and end, so what it emits attaches inside
            // this row.
            content.invoke(ScopeMarkerInstance, is_show, 6)
            is_show.endNode()
        }
    }
}
