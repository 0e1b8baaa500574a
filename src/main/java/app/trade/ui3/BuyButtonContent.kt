/*
 * Composes a box built from width and height that holds the localized buy label plus a trailing
 * space, drawn in the given color. It emits a single reusable layout node by hand. The steps run
 * in this order: start the node, create or reuse it, set the measure policy, the composition
 * locals, the key hash and the modifier, then emit the text child, then end the node. Child
 * content must be emitted between startReusableNode and endNode, so this order has to stay as it
 * is.
 */
package app.trade.ui3

import alignment.AlignmentHolder
import androidx.compose.ui.Modifier
import app.amend.TradeParamFields
import app.ui.dialog.AppText
import core.ComposeLayoutHelper
import errors.ComposeErrorHelper
import layouts.BoxMeasurePolicyFactory
import outline.CompositeKeyHashes
import resources.StringResources
import androidx.compose.runtime.Composer
import app.compose.joins.currentCompositionLocalMap
import text.StringConcat
import node.ComposeFactoryHolder.ComposeFactories

class BuyButtonContent(
    val width: Float,
    val height: Float,
    val color: Long,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The changed mask masked with 11 equals 2 only when no argument changed. When the
        // composer is also skipping, the whole group is left untouched.
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The box modifier comes from the captured width and height passed to OooOO0O.
            val modifier = androidx.compose.foundation.layout.OooO0o_2.OooOO0O(Modifier, width, height)
            val boxMeasurePolicy = BoxMeasurePolicyFactory.measurePolicy(AlignmentHolder.Companion.contentAlignment, false)
            val currentCompositeKeyHash = composer.currentCompoundKeyHash
            val currentCompositionLocalMap = composer.currentCompositionLocalMap()
            val materialized = androidx.compose.ui.OooO0o0_2.OooO0OO(modifier, composer)
            val constructor = ComposeFactories.Constructor
            // The node emission below needs an applier, so invalidApplier is called when there is
            // none.
            if (composer.applier == null) ComposeErrorHelper.invalidApplier()
            composer.startReusableNode()
            // The first composition creates a new node from the constructor factory. Recomposition
            // reuses the existing node.
            if (composer.inserting) composer.createNode(constructor) else composer.useNode()
            ComposeLayoutHelper.set(boxMeasurePolicy, composer, ComposeFactories.SetMeasurePolicy)
            ComposeLayoutHelper.set(currentCompositionLocalMap, composer, ComposeFactories.SetCompositionLocals)
            val setCompositeKeyHash = ComposeFactories.ColumnSetter
            // The key hash is written only when inserting or when the remembered value differs,
            // which avoids redundant writes during recomposition.
            if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash) {
                CompositeKeyHashes.applyStepsToTarget(
                    currentCompositeKeyHash,
                    composer,
                    currentCompositeKeyHash,
                    setCompositeKeyHash
                )
            }
            ComposeLayoutHelper.set(materialized, composer, ComposeFactories.SetModifier)
            // The label is the buy string resource with one space appended, and it uses the
            // captured color.
            AppText(
                StringConcat.concat(
                    StringResources.stringResource(TradeParamFields.td_buy, composer),
                    " "
                ),
                null,
                color,
                14,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                null,
                0.0f,
                composer,
                3072,
                0,
                32754
            )
            // Closes the node opened by startReusableNode, so the text emitted above becomes its
            // child.
            composer.endNode()
        }
    }
}
