/*
 * Builds the body of a padded content slot for a contract specification item. When the shared
 * Boolean state is true, it shows ContractSpecs or ContractDetails, depending on whether the
 * item's side code counts as buy side. Otherwise it emits a box layout node by hand: it sets the
 * node's measure policy, composition locals, composite key hash and modifier, then places a dotted
 * loader inside. Each branch runs in its own replaceable group, so switching branches replaces
 * slots instead of reusing them.
 */
package app.trade.ui2

import alignment.AlignmentHolder
import androidx.compose.ui.Modifier
import app.amend.ContractSpecViewModel
import app.ui.dialog.dottedLoader
import app.ui.view.isBuySide
import errors.throwIllegalApplier
import layout.PaddingScope
import layout.rememberBoxMeasurePolicy
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import steps.applyStepsToTarget
import uinode.ComposeFactories
import updater.ComposeLayoutHelper

internal class InnerPaddingContent(
    private val item: ContractSpecViewModel,
    private val showState: MutableState<Boolean?>,
) : Function3<PaddingScope, Composer, Int, Unit> {

    override fun invoke(innerPadding: PaddingScope, composer: Composer, changed: Int) {
        var updated = changed
        // A zero value under mask 0x0e means the caller gave no change information for
        // innerPadding, so the composer is asked: 0x04 if it changed, 0x02 if not.
        if ((updated and 0x0e) == 0) {
            val flag = if (composer.changed(innerPadding)) 0x04 else 0x02
            updated = updated or flag
        }
        // The group is skipped only when the masked bits equal 0x12, for example innerPadding
        // marked unchanged (0x02) plus 0x10, and the composer is skipping.
        if ((updated and 0x5b) == 0x12 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // A null state counts as not visible, so the loader branch runs.
            val visible = showState.value == true
            if (visible) {
                composer.startReplaceableGroup(-764925463)
                val buySide = isBuySide(item.sideCode)
                if (buySide) {
                    composer.startReplaceableGroup(-764886155)
                    // Both item branches pass a fixed 0x40 as changed rather than deriving it from
                    // this call's flags, and both apply innerPadding to the modifier.
                    ContractSpecs(
                        modifier = androidx.compose.foundation.layout.OooO0o0_2.OooO0o0(Modifier, innerPadding),
                        item = item,
                        composer = composer,
                        changed = 0x40,
                    )
                    composer.endReplaceableGroup()
                } else {
                    composer.startReplaceableGroup(-764705704)
                    ContractDetails(
                        modifier = androidx.compose.foundation.layout.OooO0o0_2.OooO0o0(Modifier, innerPadding),
                        item = item,
                        composer = composer,
                        changed = 0x40,
                    )
                    composer.endReplaceableGroup()
                }
                // Closes the outer group opened for the visible branch, after the inner group for
                // the chosen side has closed.
                composer.endReplaceableGroup()
            } else {
                composer.startReplaceableGroup(-764515519)
                val modifier = androidx.compose.foundation.layout.OooO0o0_2.OooO0o0(
                    androidx.compose.foundation.layout.OooO0o_2.OooO0OO,
                    innerPadding,
                )
                val alignment = AlignmentHolder.topStart
                // Top-start alignment and false are remembered into the measure policy that the
                // node receives below.
                val measurePolicy = rememberBoxMeasurePolicy(alignment, false)
                val keyHash = composer.compositeKeyHash
                val applier = composer.applierNode
                val layoutModifier = androidx.compose.ui.OooO0o0_2.OooO0OO(modifier, composer)
                val factory = ComposeFactories.nodeFactory
                // A null local scope calls throwIllegalApplier before any node is started.
                if (composer.currentCompositionLocalScope == null) {
                    throwIllegalApplier()
                }
                composer.startNode()
                // While inserting, a new node is built from the factory; otherwise the node
                // already at this position is reused.
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setter = ComposeFactories.setMeasurePolicy
                ComposeLayoutHelper.setValue(measurePolicy, composer, setter)
                val setLocals = ComposeFactories.setCompositionLocals
                ComposeLayoutHelper.setValue(applier, composer, setLocals)
                val setKeyHash = ComposeFactories.setCompositeKeyHash
                // The key hash is written only on insert or when it differs from the remembered
                // value, which avoids redundant writes on recomposition.
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    applyStepsToTarget(keyHash, composer, keyHash, setKeyHash)
                }
                val setModifier = ComposeFactories.setModifier
                ComposeLayoutHelper.setValue(layoutModifier, composer, setModifier)
                // The loader is the node's only child, so it must be emitted between startNode and
                // endNode.
                dottedLoader(null, 0L, null, composer, 0, 7)
                composer.endNode()
                // endNode has to come before this call so that the node and group close in the
                // reverse order of their opening.
                composer.endReplaceableGroup()
            }
        }
    }
}
