/*
 * Lays out a full-size column of stacked, full-width debug buttons inside a Scaffold slot, each
 * wired to one of the constructor's actions. invoke merges the padding's change state into the
 * changed flags, skips when allowed, and otherwise opens one column node, emits the buttons in
 * order and closes it. Whether the second button appears is decided again on every composition
 * from CountryInfoManager's selected country, so it can appear or vanish between passes.
 */
package app.debug

import androidx.compose.ui.Alignment as Alignments
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.joins.CompositeKeyHashUpdater as ComposeApplierNode
import app.compose.joins.ButtonKt
import app.compose.joins.ClickableButton
import app.compose.joins.currentDensity
import app.compose.joins.setColumn
import app.compose.joins.ComposablesKt as ComposeErrorHelper
import app.countryinfo.CountryInfoManager
import androidx.compose.foundation.layout.Arrangement as Arrangements
import app.compose.joins.ColumnScopeFactory
import androidx.compose.foundation.layout.PaddingValues as PaddingScope
import app.compose.joins.ComposeFactories
import app.compose.joins.ComposeLayoutHelper
import androidx.compose.runtime.Composer

/**
 * Scaffold content: a full-size padded column of action buttons. The second
 * button is only shown when the selected country's category list contains 1.
 */
class DebugScreenContent(
    val topBar: OpenApiAction,
    val floatingAction: OpenHomePmpAction,
    val bottomBar: NavigatePmpAction,
    val fab: NavigatePushAction,
    val secondaryAction: Function0<Unit>
) : Function3<PaddingScope, Composer, Int, Unit> {


    /**
     * Builds the inner column of buttons under the Scaffold slot.
     */
    override fun invoke(innerPadding: PaddingScope, composer: Composer, changed: Int) {
        var changed = changed
        // The padding's state is compared only when the caller left bits 0xE clear: 4 is merged in
        // if it changed since the last composition, 2 if not.
        if ((changed and 0x000E) == 0) {
            changed =
                changed or (if (composer.changed(innerPadding)) 4 else 2)
        }
        // Changed 0x10 with unchanged padding becomes 0x12 and can be skipped; changed padding
        // gives 0x14, which masks to 0x10 and forces the buttons to be rebuilt.
        if ((changed and 0x5B) == 0x12 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val composeModifier = Modifier
            // fillMaxSize comes first, so the Scaffold padding and the 16 dp side margin are taken
            // out of the full slot rather than out of the content's own size.
            val modifier =
                Modifier.fillMaxSize().padding(innerPadding).padding(horizontal = 16.dp)
            val alignment =
                ColumnScopeFactory.create(Arrangements.Top, Alignments.Start, composer, 0)
            val keyHash = composer.compoundKeyHash
            val density = composer.currentDensity
            val modifiers = androidx.compose.ui.OooO0o0_2.OooO0OO(modifier, composer)
            val composeFactory = ComposeFactories.applier
            if (composer.applier == null) {
                ComposeErrorHelper.invalidApplier()
            } else {
                composer.startNode()
            }
            // A new node is created from ComposeFactories.applier only on first insertion; later
            // passes reuse the node already in this slot.
            if (composer.inserting) {
                composer.createNode(composeFactory)
            } else {
                composer.useNode()
            }
            ComposeLayoutHelper.setColumn(
                alignment,
                composer,
                ComposeFactories.setA
            )
            ComposeLayoutHelper.setColumn(
                density,
                composer,
                ComposeFactories.setB
            )
            // The key hash is written only on insertion or when the remembered slot value no
            // longer equals the current compound key hash.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                ComposeApplierNode.update(keyHash, composer, keyHash, ComposeFactories.setKeyHash)
            }
            ComposeLayoutHelper.setColumn(
                modifiers,
                composer,
                ComposeFactories.setC
            )
            val width = composeModifier.fillMaxWidth(1.0f)
            // Each button fills the width and gets 4 dp of bottom padding, which is the only gap
            // between stacked buttons.
            val padding =
                width.padding(bottom = 4.dp)
            // The first button is always shown and runs the topBar action, with
            // TestButtons.apiGatewayButtonLambda as its content.
            ButtonKt.ClickableButton(
                topBar,
                padding,
                false,
                null,
                null,
                null,
                null,
                null,
                null,
                false,
                0L,
                TestButtons.apiGatewayButtonLambda,
                composer,
                0x00000030,
                0x00000030,
                0x000007FC
            )
            // The conditional button is wrapped in its own replaceable group so that adding or
            // removing it does not shift the slots of the buttons that follow.
            composer.startReplaceableGroup(-1811619987)
            // A missing selected country or a null newsCategory falls back to false and hides the
            // button; a category list of [1, 3] shows it and [2] does not.
            val authWebViewScreenPath = CountryInfoManager.getSelectedCountry()?.newsCategory?.contains(
                1) ?: false
            if (authWebViewScreenPath) {
                val composeModifiers = composeModifier.fillMaxWidth(
                    1.0f
                )
                val padding =
                    composeModifiers.padding(
                        bottom = 4.dp
                    )
                // This button runs floatingAction, an OpenHomePmpAction, despite the field name.
                ButtonKt.ClickableButton(
                    floatingAction,
                    padding,
                    false,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    false,
                    0L,
                    TestButtons.homePmpButtonLambda,
                    composer,
                    0x00000030,
                    0x00000030,
                    0x000007FC
                )
            }
            composer.endReplaceableGroup()
            val composeModifier2 = composeModifier.fillMaxWidth(
                1.0f
            )
            val padding1 = composeModifier2.padding(
                bottom = 4.dp
            )
            // The third button runs bottomBar, a NavigatePmpAction, with
            // TestButtons.pmpButtonLambda as content.
            ButtonKt.ClickableButton(
                bottomBar,
                padding1,
                false,
                null,
                null,
                null,
                null,
                null,
                null,
                false,
                0L,
                TestButtons.pmpButtonLambda,
                composer,
                0x00000030,
                0x00000030,
                0x000007FC
            )
            val composeModifier3 = composeModifier.fillMaxWidth(
                1.0f
            )
            val padding2 = composeModifier3.padding(
                bottom = 4.dp
            )
            // The last button runs fab, a NavigatePushAction, with TestButtons.pushButtonLambda as
            // content.
            ButtonKt.ClickableButton(
                fab,
                padding2,
                false,
                null,
                null,
                null,
                null,
                null,
                null,
                false,
                0L,
                TestButtons.pushButtonLambda,
                composer,
                0x00000030,
                0x00000030,
                0x000007FC
            )
            composer.startReplaceableGroup(-1811592644)
            composer.endReplaceableGroup()
            // Closes the single column node that holds all the buttons.
            composer.endNode()
        }
    }
}
