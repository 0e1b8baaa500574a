@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.ui.dialog

import androidx.compose.ui.Alignment as Alignments
import androidx.compose.foundation.layout.OooO0o_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.OooO0o0_2
import app.compose.joins.ComposablesKt as Composables
import androidx.compose.runtime.internal.ComposableLambda
import app.compose.joins.BoxKt as BoxMeasurePolicies
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Composer
import app.compose.joins.CompositeKeyHashes
import app.compose.joins.Updater as NodeUpdates

class SlotInvoker(
    val content: ComposableLambda,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xB) != 2 || !composer.skipping) {
            val boxModifier = OooO0o_2.OooO0OO(Modifier, 1.0f)
            val measurePolicy = BoxMeasurePolicies.boxMeasurePolicy(Alignments.TopStart, false)
            // Emits the box's layout node inline.
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = OooO0o0_2.OooO0OO(boxModifier, composer)
            val factory = ComposeUiNode.Constructor
            if (composer.applier == null) {
                Composables.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            NodeUpdates.set(measurePolicy, composer, ComposeUiNode.SetMeasurePolicy)
            NodeUpdates.set(localMap, composer, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                CompositeKeyHashes.update(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            NodeUpdates.set(materialized, composer, ComposeUiNode.SetModifier)
            content.invoke(composer, 0)
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
