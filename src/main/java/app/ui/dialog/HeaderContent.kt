package app.ui.dialog

import alignment.Alignments
import androidx.compose.foundation.layout.OooO0o_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.OooO0o0_2
import app.ui.common.ButtonText
import composition.Composables
import lambda.ComposableLambdas
import layout.Arrangements
import layout.ColumnMeasurePolicies
import layout.ColumnScopeInstance
import layout.Spacers
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Composer
import shared.CompositeKeyHashes
import updater.NodeUpdates

class HeaderContent(
    val content: () -> Unit,
    val footer: (() -> Unit)?,
    val title: String,
    val subtitle: String,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xB) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier
            val columnModifier = OooO0o_2.OooO0OO(modifier, 1.0f)
            val measurePolicy = ColumnMeasurePolicies.columnMeasurePolicy(
                Arrangements.Top,
                Alignments.CenterHorizontally,
                composer,
                6
            )
            // Emits the column's layout node inline.
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = OooO0o0_2.OooO0OO(columnModifier, composer)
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
            val columnScope = ColumnScopeInstance

            ButtonKt.ButtonWithIcon(
                content,
                columnScope.weight(modifier, 1.0f, true),
                false, null, null, null, null, null, null,
                ComposableLambdas.composableLambda(-647565074, ButtonText(title, 1), composer),
                composer,
                805306368,
            )
            Spacers.Spacer(OooO0o_2.OooOOO(modifier, 18), composer)

            val onFooterClick = footer
            ButtonKt.NovaButton(
                onFooterClick ?: EmptyAction,
                columnScope.weight(modifier, 1.0f, true),
                false, null, null, null, null, null, null, false, 0L,
                ComposableLambdas.composableLambda(-212571944, NovaButtonCaption(subtitle), composer),
                composer,
                0,
                48,
                2044,
            )
            composer.endNode()
        }
    }
}
