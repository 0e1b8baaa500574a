/*
 * Builds the price alert activity's Compose content from the view model's isLoading state. When
 * the collected value is true, the alert screen is composed with the activity's finish, submit,
 * amend-success and date-picker handlers. When it is false or null, a box holding a centered
 * dotted loader is emitted instead. Each branch has its own replaceable group key, so switching
 * branches replaces the group rather than reusing its slots.
 */
package com.jaltaren.trading.alert

import app.alert.content.AlertScreen
import androidx.compose.ui.Alignment
import app.compose.joins.LoweredBox as BoxMeasurePolicyFactory
import app.compose.joins.compositionLocalScope
import composehelpers.ComposeLayoutHelper
import app.compose.joins.CompositeKeyHashes as CompositeKeyHelper
import errors.ComposeErrors as ComposeErrorHelper
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import app.ui.dialog.dottedLoader
import androidx.compose.runtime.Composer
import node.ComposeFactoryHolder

class PriceAlertContentLambda(val activity: PriceAlertActivity) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, num: Int) {
        // Nothing changed and the composer may skip this group
        if ((num and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Comparing with == true sends a null state value to the loader branch as well.
        val showContent = ComposeLayoutHelper.collectAsState(this.activity.viewModel.isLoading, composer).value == true
        if (showContent) {
            composer.startReplaceableGroup(-494187337)
            AlertScreen(this.activity.viewModel, this.activity::finish, this.activity::actionSubmit, this.activity::onAmendSuccess, this.activity::actionPickerDate, composer, 8)
            composer.endReplaceableGroup()
        } else {
            composer.startReplaceableGroup(-493832635)
            // Full-size box with a centered loading indicator
            val modifier = androidx.compose.foundation.layout.OooO0o_2.OooO0OO
            val measurePolicy = BoxMeasurePolicyFactory.boxMeasurePolicy(Alignment.Center, false)
            val compositeKeyHash = composer.compoundKeyHash
            val compositionLocalScope = composer.compositionLocalScope
            val materializedModifier = androidx.compose.ui.OooO0o0_2.OooO0OO(modifier, composer)
            val constructor = ComposeFactoryHolder.ComposeFactories.constructor
            // A missing applier is reported before any node is created or reused.
            if (composer.applier == null) {
                ComposeErrorHelper.invalidApplier()
            }
            composer.startReusableNode()
            // On first composition a new layout node is created, and on recomposition the existing
            // node is taken over.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            ComposeLayoutHelper.updateNode(measurePolicy, composer, ComposeFactoryHolder.ComposeFactories.setMeasurePolicy)
            ComposeLayoutHelper.updateNode(compositionLocalScope, composer, ComposeFactoryHolder.ComposeFactories.setDensity)
            val columnSetter = ComposeFactoryHolder.ComposeFactories.columnSetter
            // The composite key hash is written to the node only on insertion or when it differs
            // from the remembered value.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                CompositeKeyHelper.setCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, columnSetter)
            }
            ComposeLayoutHelper.updateNode(materializedModifier, composer, ComposeFactoryHolder.ComposeFactories.setModifier)
            // The loader is composed between startReusableNode and endNode, so it becomes the box
            // node's child.
            dottedLoader(null, 0L, null, composer, 0, 7)
            composer.endNode()
            composer.endReplaceableGroup()
        }
    }
}
