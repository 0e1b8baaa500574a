/*
 * Draws a screen body in which one layout node holds debug actions, a spaced element and a debug
 * log list, inset by the incoming inner padding. While the view model reports loading, a second
 * full-size node with a centered indicator is added. Nodes are emitted through direct composer
 * calls, each opened with startReusableNode, created or reused, configured through the updater,
 * filled and closed with endNode, in that order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.debug

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import kotlin.jvm.internal.Lambda

class StopPriceScreen(val viewModel: TestHomePmpViewModel) : Lambda<Unit>(3), Function3<PaddingValues, Composer, Int, Unit> {
    override fun invoke(innerPadding: PaddingValues, composer: Composer, changed: Int) {
        // When the low bits of changed say nothing about the padding, the composer is asked, and
        // bit 4 is set for a changed padding or bit 2 for an equal one; otherwise changed is used
        // as given.
        val dirty = if ((changed and 0xe) == 0) changed or (if (composer.changed(innerPadding)) 4 else 2) else changed
        // Nothing to redraw when the padding is unchanged and the composer may skip.
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val fillModifier = Modifier.fillMaxSize()
            val columnModifier = fillModifier.padding(innerPadding)
            val columnMeasurePolicy = OooOooo.OooOOOO_2.OooO00o(Arrangement.Top, Alignment.Start, composer, 0)
            val columnKeyHash = composer.compoundKeyHash
            val columnLocalMap = composer.currentCompositionLocalMap
            val columnMaterialized = composer.materializeModifier(columnModifier)
            val constructor = ComposeUiNode.Constructor
            // The layout node needs a UI applier; this call fails otherwise.
            if (composer.applier == null) {
                o0000O0O.OooO0O0_2.OooOOo()
            }
            composer.startReusableNode()
            // On first composition a node is created from the constructor; later passes reuse the
            // node at this position, and only the updater sets below reconfigure it.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            // One updater serves both nodes, writing measure policy, locals, key hash and modifier
            // onto whichever node is current.
            val updater = Updater<ComposeUiNode>(composer)
            updater.set(columnMeasurePolicy, ComposeUiNode.SetMeasurePolicy)
            updater.set(columnLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
            updater.set(columnKeyHash, ComposeUiNode.SetCompositeKeyHash)
            updater.set(columnMaterialized, ComposeUiNode.SetModifier)
            val viewModel = viewModel
            DebugActions(Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp), viewModel, composer, 64)
            app.ui.dialog.OooooOo_2.OooO00o(Modifier.padding(top = 24.dp, bottom = 20.dp), 0L, 0.0f, null, 0.0f, composer, 6)
            // The weight of 1 sizes the list against the space its siblings leave in this column,
            // with a 30 dp bottom margin.
            DebugLogList(
                with(app.compose.joins.ColumnScopeInstance.instance) { Modifier.weight(1f) }.padding(
                    start = 16.dp, end = 16.dp, bottom = 30.dp),
                viewModel,
                composer,
                64
            )
            // The column is closed before the loading check, so the indicator node becomes its
            // sibling, not its child.
            composer.endNode()
            // When isLoading is false, no second node is emitted at all.
            if (viewModel.isLoading.value) {
                // Centered progress indicator over the whole screen.
                val boxMeasurePolicy = OooOooo.OooO0o_2.OooO0o0(Alignment.Center, false)
                val boxKeyHash = composer.compoundKeyHash
                val boxLocalMap = composer.currentCompositionLocalMap
                // Uses fillModifier without the inner padding, so the indicator spans the full
                // area rather than the padded one.
                val boxMaterialized = composer.materializeModifier(fillModifier)
                if (composer.applier == null) {
                    o0000O0O.OooO0O0_2.OooOOo()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                updater.set(boxMeasurePolicy, ComposeUiNode.SetMeasurePolicy)
                updater.set(boxLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
                updater.set(boxKeyHash, ComposeUiNode.SetCompositeKeyHash)
                updater.set(boxMaterialized, ComposeUiNode.SetModifier)
                OoooO0O.o000OO0o_2.OooO00o(null, 0L, 0.0f, 0L, 0, composer, 0, 31)
                composer.endNode()
            }
        }
    }
}
