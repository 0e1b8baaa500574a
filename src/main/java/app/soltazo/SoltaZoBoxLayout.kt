/*
 * Emits one layout node in a row: the modifier is weighted 1.5 with fill, the box measure policy
 * aligns top-start, and the wrapped content then runs in box scope. If the changed bits allow it
 * and the composer is skipping, the whole group is skipped. Otherwise the node is started, then
 * created or reused. Its measure policy, composition locals, key hash and modifier are written,
 * and the node closes after the content runs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.soltazo

import alignment.AlignmentHolder
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.ui.Modifier
import app.compose.joins.ComposedModifierKt as ModifierMaterializer
import errors.ComposeErrorHelper
import app.support.ResultFactory
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.internal.ComposableLambda
import box.BoxMeasurePolicyFactory
import app.compose.joins.RowScopeInstance
import nodeupdate.ComposeLayoutHelper
import androidx.compose.runtime.Composer
import node.ComposeFactoryHolder

class SoltaZoBoxLayout(
    val content: ComposableLambda,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xB) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd()
        } else {
            val contentBox = RowScopeInstance.weight(Modifier, 1.5f, true)
            val avg = BoxMeasurePolicyFactory.create(
                AlignmentHolder.Arrangement.topStart,
                false,
            )
            val average = composer.getCompoundKeyHash()
            val policy = composer.getCurrentCompositionLocalMap()
            val materialized = ModifierMaterializer.materialize(contentBox, composer)
            val applierSkipCompose = ComposeFactoryHolder.ComposeFactories.nodeConstructor
            if (composer.getApplier() == null) {
                ComposeErrorHelper.invalidApplier()
            }
            // The reusable node must be started before createNode or useNode. On insertion a fresh
            // node is built from the factory; on recomposition the existing node is reused.
            composer.startReusableNode()
            if (composer.getInserting()) {
                composer.createNode(applierSkipCompose)
            } else {
                composer.useNode()
            }
            ComposeLayoutHelper.set(avg, composer, ComposeFactoryHolder.ComposeFactories.setMeasurePolicy)
            ComposeLayoutHelper.set(policy, composer, ComposeFactoryHolder.ComposeFactories.setCompositionLocals)
            val columnSetter = ComposeFactoryHolder.ComposeFactories.setCompositeKeyHash
            // The key hash is written only on insertion or when it differs from the remembered
            // value, so an unchanged recomposition skips the write.
            if (composer.getInserting() || composer.rememberedValue() != average) {
                ResultFactory.updateHash(
                    average,
                    composer,
                    average,
                    columnSetter,
                )
            }
            ComposeLayoutHelper.set(materialized, composer, ComposeFactoryHolder.ComposeFactories.setModifier)
            // The content runs before endNode so its children attach to this node.
            content.invoke(BoxScopeInstance, composer, 6)
            composer.endNode()
        }
    }
}
