/*
 * Emits one layout node and runs the given content inside it, skipping everything when the
 * composer reports that nothing changed. The node gets a weighted, padded modifier and a measure
 * policy built from start alignment and vertically centered arrangement. Its setup follows a fixed
 * order: start the node, create or reuse it, set the policy, locals, hash and modifier, run the
 * content, then end the node.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.soltazo

import alignment.AlignmentHolder
import androidx.compose.foundation.layout.Paddings
import androidx.compose.ui.Modifier
import app.compose.joins.ComposedModifierKt as ModifierMaterializer
import errors.ComposeErrorHelper
import app.support.ResultFactory
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import layouts.ColumnLayouts
import app.compose.joins.RowScopeInstance
import nodeupdate.ComposeLayoutHelper
import androidx.compose.runtime.Composer
import node.ComposeFactoryHolder

class SoltaZoColumnLayout(
    val content: ComposableLambda,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Skips only when the masked change bits equal 2, meaning no input changed, and the
        // composer allows skipping; any other value rebuilds the node.
        if ((changed and 0xB) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd()
        } else {
            val column = Paddings.padding(
                RowScopeInstance.weight(Modifier, 1f, true),
                8f, 0f, 0f, 0f, 14,
            )
            val alignmentHolder = ColumnLayouts.measurePolicy(
                Alignment.start,
                AlignmentHolder.Arrangement.centerVertically,
                composer,
                54,
            )
            // The key hash and locals are read before the node starts, so they describe this
            // call's position rather than the node's inside.
            val keyHash = composer.getCompoundKeyHash()
            val policy = composer.getCurrentCompositionLocalMap()
            val materialized = ModifierMaterializer.materialize(column, composer)
            val applierSkipCompose = ComposeFactoryHolder.ComposeFactories.nodeConstructor
            if (composer.getApplier() == null) {
                ComposeErrorHelper.invalidApplier()
            }
            composer.startReusableNode()
            // A first composition creates a new node from the factory; a recomposition reuses the
            // existing one.
            if (composer.getInserting()) {
                composer.createNode(applierSkipCompose)
            } else {
                composer.useNode()
            }
            ComposeLayoutHelper.set(alignmentHolder, composer, ComposeFactoryHolder.ComposeFactories.setMeasurePolicy)
            ComposeLayoutHelper.set(policy, composer, ComposeFactoryHolder.ComposeFactories.setCompositionLocals)
            val columnSetter = ComposeFactoryHolder.ComposeFactories.setCompositeKeyHash
            // The hash is written only when the node is new or the remembered value differs, so an
            // unchanged recomposition does no write.
            if (composer.getInserting() || composer.rememberedValue() != keyHash) {
                ResultFactory.updateHash(
                    keyHash,
                    composer,
                    keyHash,
                    columnSetter,
                )
            }
            ComposeLayoutHelper.set(materialized, composer, ComposeFactoryHolder.ComposeFactories.setModifier)
            content.invoke(androidx.compose.foundation.layout.ColumnScopeInstance, composer, 6) // the column's own scope
            // This must pair with startReusableNode, or the composer's node nesting is left
            // unbalanced.
            composer.endNode()
        }
    }
}
