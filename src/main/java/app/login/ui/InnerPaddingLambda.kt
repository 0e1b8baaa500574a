/*
 * Content body that takes inner padding and picks one of two layouts from the view model's loading
 * flag. When the flag is true it composes LocationSearch with the title text, a query filter over
 * the view model and title, the loaded locations, the location code and a search action, laid out
 * using the padding. Otherwise it emits a box layout node by hand, sets its measure policy,
 * composition locals, key hash and modifier, and composes dottedLoader inside it.
 */
package app.login.ui

import alignment.AlignmentHolder
import foundation.BoxMeasurePolicyFactory
import foundation.LocationSearchAction
import foundation.PaddingScope
import app.compose.graphics.QueryFilterLambda
import app.login.LocationViewModel
import app.support.ResultFactory
import app.ui.dialog.dottedLoader
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.OooO0o0_2
import androidx.compose.foundation.layout.OooO0o_2
import kotlin.jvm.internal.Lambda
import androidx.compose.ui.layout.MeasurePolicy
import runtime.ComposeApplierNode
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import node.ComposeFactoryHolder
import errors.ComposeErrorHelper
import updater.ComposeLayoutHelper

class InnerPaddingLambda(
    private val viewModel: LocationViewModel,
    private val title: MutableState<String>,
) : Lambda<Unit>(3),
    (PaddingScope, Composer, Int) -> Unit {

    override fun invoke(c: PaddingScope, composer: Composer, changed: Int) {
        val innerPadding = c
        val c2 = composer
        var resolved = changed
        // If the caller left the padding's change bits unset, the composer is asked and 4
        // (changed) or 2 (same) is merged in.
        if (changed and 0xE == 0) {
            resolved = changed or if (c2.changed(innerPadding)) 4 else 2
        }
        // Skips only when the masked bits equal 0x12 and the composer is skipping; for example,
        // changed 0x10 with unchanged padding gives 0x12 and may skip, while changed 0 gives 2 and
        // always runs.
        if ((resolved and 0x5B) != 0x12 || !c2.isSkipping()) {
            if (viewModel.loadingState.value as Boolean) {
                // Each branch uses its own group key, so switching branches replaces the old
                // content instead of reusing its slots.
                c2.startReplaceableGroup(-147836298)
                LocationSearch(
                    title.value,
                    QueryFilterLambda(2, viewModel, title),
                    viewModel.locationsState.value as List<*>,
                    viewModel.locationCode,
                    LocationSearchAction(viewModel, 5),
                    OooO0o0_2.OooO0o0(OooO0o_2.OooO0OO, innerPadding),
                    c2,
                    0x200,
                )
                c2.endReplaceableGroup()
            } else {
                c2.startReplaceableGroup(-147234216)
                val element: FillElement = OooO0o_2.OooO0OO
                val boxMeasure: MeasurePolicy = BoxMeasurePolicyFactory.create(
                    AlignmentHolder.Arrangement.contentAlignment,
                    false,
                )
                val keyHash = c2.getCompoundKeyHash()
                val applier: ComposeApplierNode = c2.getCurrentCompositionLocalMap()
                val mod = androidx.compose.ui.OooO0o0_2.OooO0OO(element, c2)
                val factory = ComposeFactoryHolder.ComposeFactories.nodeFactory
                // Emits the layout node that holds the loader by hand
                if (c2.getApplier() == null) {
                    ComposeErrorHelper.invalidApplier()
                    throw NullPointerException()
                }
                c2.startReusableNode()
                // A new node comes from the factory on first composition; later passes reuse the
                // existing one.
                if (c2.isInserting()) {
                    c2.createNode(factory)
                } else {
                    c2.useNode()
                }
                ComposeLayoutHelper.update(boxMeasure, c2, ComposeFactoryHolder.ComposeFactories.setMeasurePolicy)
                ComposeLayoutHelper.update(applier, c2, ComposeFactoryHolder.ComposeFactories.setLocalMap)
                val root = ComposeFactoryHolder.ComposeFactories.setKeyHash
                // The key hash is written only on insert or when it differs from the remembered
                // value.
                if (c2.isInserting() || c2.rememberedValue() != keyHash) {
                    ResultFactory.applyStepsToTarget(keyHash, c2, keyHash, root)
                }
                ComposeLayoutHelper.update(mod, c2, ComposeFactoryHolder.ComposeFactories.setModifier)
                dottedLoader(null, 0L, null, c2, 0, 7)
                // endNode closes the node before the group ends, mirroring the order in which they
                // were opened.
                c2.endNode()
                c2.endReplaceableGroup()
            }
        } else {
            c2.skipToGroupEnd()
        }
    }
}
