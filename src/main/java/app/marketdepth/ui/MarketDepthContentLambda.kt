/*
 * Emits one box layout node, aligned at TopStart, that takes a 1.5f weight with fill true in the
 * enclosing row and holds the captured content as its children. When the changed flags and the
 * composer allow it, the group is skipped. Otherwise the node is created or reused, its properties
 * are set, and the content runs before the node is closed.
 */
package app.marketdepth.ui

import alignment.AlignmentHolder
import androidx.compose.ui.Modifier
import applier.ComposeErrorHelper
import androidx.compose.runtime.internal.ComposableLambda
import kotlin.jvm.internal.Lambda
import layout.BoxMeasurePolicyFactory
import layout.RowScopeInstance
import app.support.ResultFactory
import androidx.compose.runtime.Composer
import uinode.ComposeFactoryHolder
import updater.ComposeLayoutHelper

class MarketDepthContentLambda(
    val content: ComposableLambda
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, changed: Int) {
        // The body is skipped only when the masked flags equal 0b0010 and the composer is
        // skipping. For example, changed = 2 skips, while changed = 3 gives 3 and 0b1011 = 3,
        // which forces the body to run.
        if ((changed and 0b1011) != 0b0010 || !composer.skipping) {
            val modifier = RowScopeInstance.weight(Modifier, 1.5f, true)
            val measurePolicy = BoxMeasurePolicyFactory.maybeCachedBoxMeasurePolicy(AlignmentHolder.TopStart, false)
            val compositeKeyHash = composer.currentCompositeKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = androidx.compose.ui.OooO0o0_2.OooO0OO(modifier, composer)
            val factory = ComposeFactoryHolder.Constructor
            if (composer.applier == null) {
                ComposeErrorHelper.invalidApplier()
            }
            // Emits the box layout node and applies its policy, locals, key hash and modifier
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            ComposeLayoutHelper.set(measurePolicy, composer, ComposeFactoryHolder.SetMeasurePolicy)
            ComposeLayoutHelper.set(localMap, composer, ComposeFactoryHolder.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeFactoryHolder.SetCompositeKeyHash
            // The key hash is written only on first insertion or when the remembered value differs
            // from the current one. An unchanged hash causes no update.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                ResultFactory.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            ComposeLayoutHelper.set(materialized, composer, ComposeFactoryHolder.SetModifier)
            // The content runs after the node's properties are set and before endNode, so anything
            // it emits is placed inside this box.
            content.invoke(androidx.compose.foundation.layout.OooO0O0_2.OooO00o, composer, 6)
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
