/*
 * Composes a column whose modifier is sized from the current swipe offset and emits the given
 * content lambda inside it with a column scope. It emits one reusable layout node by hand, in this
 * order: start the node, create or reuse it, set the measure policy, the composition locals, the
 * key hash and the modifier, then invoke the content, then end the node. Reading offsetState
 * during composition makes this lambda recompose as the offset changes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.trade.ui3

import alignment.AlignmentHolder
import core.ComposeLayoutHelper
import errors.ComposeErrorHelper
import androidx.compose.runtime.internal.ComposableLambda
import layouts.Arrangements
import layouts.ColumnLayouts
import androidx.compose.foundation.layout.ColumnScopeInstance as ColumnScope
import layouts.SpacerLayouts
import outline.CompositeKeyHashes
import androidx.compose.runtime.Composer
import app.compose.joins.currentCompositionLocalMap
import androidx.compose.runtime.State
import node.ComposeFactoryHolder.ComposeFactories

class SwipeProgressContent(
    val content: ComposableLambda,
    val offsetState: State<Float>,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // No argument changed and the composer is skipping, so the group is skipped rather than
        // re-emitting the column.
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val size = androidx.compose.foundation.layout.OooO0o_2.OooO0OO
            // The current offset value is the fraction argument to fillFraction, and reading it
            // here subscribes this composition to the offset state.
            val modifier = SpacerLayouts.fillFraction(size, offsetState.value)
            val columnMeasurePolicy = ColumnLayouts.columnMeasurePolicy(
                Arrangements.vertical,
                AlignmentHolder.Companion.columnAlignment,
                composer,
                54
            )
            val currentCompositeKeyHash = composer.currentCompoundKeyHash
            val currentCompositionLocalMap = composer.currentCompositionLocalMap()
            val materialized = androidx.compose.ui.OooO0o0_2.OooO0OO(modifier, composer)
            val constructor = ComposeFactories.Constructor
            if (composer.applier == null) ComposeErrorHelper.invalidApplier()
            composer.startReusableNode()
            // The first composition creates the node from the constructor factory, and later
            // passes reuse it.
            if (composer.inserting) composer.createNode(constructor) else composer.useNode()
            ComposeLayoutHelper.set(columnMeasurePolicy, composer, ComposeFactories.SetMeasurePolicy)
            ComposeLayoutHelper.set(currentCompositionLocalMap, composer, ComposeFactories.SetCompositionLocals)
            val setCompositeKeyHash = ComposeFactories.ColumnSetter
            // The key hash is only rewritten when inserting or when the remembered hash no longer
            // matches.
            if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash) {
                CompositeKeyHashes.applyStepsToTarget(
                    currentCompositeKeyHash,
                    composer,
                    currentCompositeKeyHash,
                    setCompositeKeyHash
                )
            }
            ComposeLayoutHelper.set(materialized, composer, ComposeFactories.SetModifier)
            val columnScopeInstance = ColumnScope
            val changed = 6
            // The content runs inside the open node with ColumnScopeInstance as its receiver, so
            // whatever it emits becomes a child of this column.
            content.invoke(columnScopeInstance, composer, changed)
            // This call must come after the content invocation, or the children would not be
            // attached to this column node.
            composer.endNode()
        }
    }
}
