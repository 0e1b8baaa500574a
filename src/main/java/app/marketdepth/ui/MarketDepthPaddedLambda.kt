/*
 * Emits one row layout node whose modifier starts from a 1.0f weight with fill true and is then
 * wrapped by two chained calls. The row arranges its children with Arrangement.End and centres
 * them vertically. It hosts the captured content, with RowScopeInstance as the content's scope.
 * The skip test and the order of emission steps match those of MarketDepthContentLambda.
 */
package app.marketdepth.ui

import alignment.AlignmentHolder
import androidx.compose.ui.Modifier
import applier.ComposeErrorHelper
import androidx.compose.runtime.internal.ComposableLambda
import kotlin.jvm.internal.Lambda
import androidx.compose.foundation.layout.Arrangement
import layout.RowMeasurePolicies
import layout.RowScopeInstance
import app.support.ResultFactory
import androidx.compose.runtime.Composer
import uinode.ComposeFactoryHolder
import updater.ComposeLayoutHelper

class MarketDepthPaddedLambda(
    val content: ComposableLambda
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, changed: Int) {
        // When the masked flags equal 0b0010 and the composer is skipping, the whole row is left
        // as it was. Any other value, such as changed = 3, runs the body.
        if ((changed and 0b1011) != 0b0010 || !composer.skipping) {
            val rowScope = RowScopeInstance
            // The weight is applied first, and each later call wraps the result of the call before
            // it. The order of these calls therefore sets the order of the modifier chain.
            val modifier = androidx.compose.foundation.layout.OooO0o_2.OooO0o(
                androidx.compose.foundation.layout.OooO0o0_2.OooOO0(
                    rowScope.weight(Modifier, 1.0f, true), 12f, 0.0f, 0.0f, 0.0f, 14
                ),
                34f, 0.0f, 2
            )
            // Unlike a cached box policy, the row policy is obtained through the composer, with 54
            // passed as its flags.
            val measurePolicy = RowMeasurePolicies.rowMeasurePolicy(
                Arrangement.End,
                AlignmentHolder.CenterVertically,
                composer,
                54
            )
            val compositeKeyHash = composer.currentCompositeKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = androidx.compose.ui.OooO0o0_2.OooO0OO(modifier, composer)
            val factory = ComposeFactoryHolder.Constructor
            if (composer.applier == null) {
                ComposeErrorHelper.invalidApplier()
            }
            // Emits the row layout node and applies its policy, locals, key hash and modifier
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            ComposeLayoutHelper.set(measurePolicy, composer, ComposeFactoryHolder.SetMeasurePolicy)
            ComposeLayoutHelper.set(localMap, composer, ComposeFactoryHolder.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeFactoryHolder.SetCompositeKeyHash
            // The key hash update runs only on insertion or when the remembered hash differs, so
            // repeated passes with the same hash do no extra work.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                ResultFactory.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            ComposeLayoutHelper.set(materialized, composer, ComposeFactoryHolder.SetModifier)
            // The same RowScopeInstance that applied the weight is passed as the content's scope,
            // with flags 6.
            content.invoke(rowScope, composer, 6)
            // endNode closes the node opened by startReusableNode. Both must run in every pass
            // that is not skipped, so that the composer's node nesting stays balanced.
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
