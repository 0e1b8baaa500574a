/*
 * Draws a debug panel inside a Scaffold slot: a fixed-height, tinted log console that lists every
 * string in the view model's logLines, followed by a row of two equal-width buttons that ping and
 * clear that log. invoke first merges the padding's change state into the changed flags and may
 * skip the whole group. Otherwise it opens an outer column node, nests the console node inside it
 * and then the button row node, and closes them in reverse order. The view model is the only
 * shared state: each composition reads logLines, and both buttons call back into it.
 */
package app.debug

import androidx.compose.ui.Alignment as Alignments
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.joins.CompositeKeyHashUpdater as ComposeApplierNode
import app.compose.joins.ButtonKt
import app.compose.joins.ClickableButton
import app.compose.joins.currentDensity
import app.compose.joins.setColumn
import app.compose.joins.ComposablesKt as ComposeErrorHelper
import app.compose.joins.Colors
import app.compose.joins.Shapes
import androidx.compose.foundation.layout.Arrangement as Arrangements
import app.compose.joins.ColumnScopeFactory
import androidx.compose.foundation.layout.PaddingValues as PaddingScope
import app.compose.joins.RowScopeFactory
import app.compose.joins.RowScopeInstance as RowScopeImpl
import app.compose.joins.DebugSpacers as SpacerLayouts
import app.block.SurfaceColorKey
import app.block.SurfaceColors
import app.block.TextKt
import app.compose.joins.ComposeFactories
import app.compose.joins.ComposeLayoutHelper
import androidx.compose.runtime.Composer
import app.compose.joins.ScrollModifiers
import app.compose.joins.panelColor

/**
 * Takes a padding, a Composer and change flags as a three-argument function; viewModel supplies
 * the log lines and receives both button clicks.
 */
class DebugPanel(
    val viewModel: TestApiViewModel
) : Function3<PaddingScope, Composer, Int, Unit> {

    /**
     * Builds the log console and the action buttons under the Scaffold slot.
     */
    override fun invoke(innerPadding: PaddingScope, composer: Composer, changed: Int) {
        var changed = changed
        // innerPadding is compared here only when the caller left bits 0xE clear; 4 is merged in
        // if it differs from the last composition, 2 if it is the same.
        if ((changed and 0x000E) == 0) {
            changed = changed or if (composer.changed(innerPadding)) 4 else 2
        }
        // For example, changed 0x10 with unchanged padding becomes 0x12 and is skipped when the
        // composer allows it, while changed padding gives 0x14, masks to 0x10, and the panel is
        // rebuilt.
        if ((changed and 0x5B) == 0x12 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val composeModifier = Modifier
            // The Scaffold padding is applied before the 16 dp side margin, so the margin sits
            // inside the area the Scaffold leaves free.
            val modifier = composeModifier.padding(innerPadding).padding(horizontal = 16.dp)
            val alignment = ColumnScopeFactory.create(
                Arrangements.Top,
                Alignments.CenterHorizontally,
                composer,
                48
            )
            val keyHash = composer.compoundKeyHash
            val density = composer.currentDensity
            val modifiers = androidx.compose.ui.OooO0o0_2.OooO0OO(modifier, composer)
            val composeFactory = ComposeFactories.applier
            if (composer.applier == null) {
                ComposeErrorHelper.invalidApplier()
            }
            // Opens the outer column node; it stays open until the final endNode, and the console
            // and button row are nested inside it.
            composer.startNode()
            // On first composition a new node is built from ComposeFactories.applier; on later
            // passes the node already at this position is reused.
            if (composer.inserting) {
                composer.createNode(composeFactory)
            } else {
                composer.useNode()
            }
            ComposeLayoutHelper.setColumn(alignment, composer, ComposeFactories.setA)
            ComposeLayoutHelper.setColumn(density, composer, ComposeFactories.setB)
            // The key hash is written only on insertion or when the slot's remembered value
            // differs from the current compound key hash, so unchanged passes skip the write.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                ComposeApplierNode.update(keyHash, composer, keyHash, ComposeFactories.setKeyHash)
            }
            ComposeLayoutHelper.setColumn(modifiers, composer, ComposeFactories.setC)

            // Log console: fixed height, tinted background, scrollable both ways
            val consoleBase = composeModifier
                .fillMaxWidth(1.0f)
                .height(300.dp)
                .padding(top = 10.dp)
                .background(
                    Colors.withAlpha(
                        0.1f,
                        (composer.consume(SurfaceColorKey.localColors) as SurfaceColors).panelColor
                    ),
                    Shapes.Rectangle
                )
            // Vertical scrolling is applied first and horizontal scrolling wraps it, each with its
            // own remembered state; the two rememberScrollState calls must keep this order so each
            // axis keeps its own position across recompositions.
            val consoleModifier = ScrollModifiers.horizontalScroll(
                ScrollModifiers.verticalScroll(consoleBase, ScrollModifiers.rememberScrollState(composer)),
                ScrollModifiers.rememberScrollState(composer)
            )
            val consoleAlignment = ColumnScopeFactory.create(
                Arrangements.Top,
                Alignments.Start,
                composer,
                0
            )
            val consoleKeyHash = composer.compoundKeyHash
            val consoleDensity = composer.currentDensity
            val consoleModifiers = androidx.compose.ui.OooO0o0_2.OooO0OO(consoleModifier, composer)
            if (composer.applier == null) {
                ComposeErrorHelper.invalidApplier()
            }
            composer.startNode()
            if (composer.inserting) {
                composer.createNode(composeFactory)
            } else {
                composer.useNode()
            }
            ComposeLayoutHelper.setColumn(consoleAlignment, composer, ComposeFactories.setA)
            ComposeLayoutHelper.setColumn(consoleDensity, composer, ComposeFactories.setB)
            if (composer.inserting || composer.rememberedValue() != consoleKeyHash) {
                ComposeApplierNode.update(consoleKeyHash, composer, consoleKeyHash, ComposeFactories.setKeyHash)
            }
            ComposeLayoutHelper.setColumn(consoleModifiers, composer, ComposeFactories.setC)

            // Log console lines
            val logLines = viewModel.logLines
            // The loop has its own replaceable group because the number of lines varies between
            // compositions; with an empty logLines list the group is empty and the console still
            // takes its 300 dp.
            composer.startReplaceableGroup(-553609536)

            for (str in logLines) {
                val padding = composeModifier.padding(
                    start = 4.dp,
                    top = 2.dp,
                    end = 4.dp
                )
                val text = str
                // Because softWrap is false, a long line stays on one row and is reached through
                // the console's horizontal scroll rather than wrapping.
                TextKt.Text(
                    text = text,
                    modifier = padding,
                    color = 0L,
                    fontSize = SpacerLayouts.sp(13),
                    fontStyle = null,
                    fontWeight = null,
                    fontFamily = null,
                    letterSpacing = 0L,
                    textDecoration = null,
                    textAlign = null,
                    lineHeight = 0L,
                    overflow = 0,
                    softWrap = false,
                    maxLines = 0,
                    minLines = 0,
                    onTextLayout = null,
                    style = null,
                    composer = composer,
                    changed = 0x00000C00,
                    changed1 = 0,
                    default = 0x0001FFF4
                )
            }
            composer.endReplaceableGroup()
            // Closes the console node so the button row becomes the next child of the outer column
            // instead of a child of the console.
            composer.endNode()

            // Action buttons
            val padding2 = composeModifier.padding(
                top = 20.dp,
                bottom = 20.dp
            )
            val row = RowScopeFactory.create(
                Arrangements.End,
                Alignments.Top,
                composer,
                6
            )
            val rowKeyHash = composer.compoundKeyHash
            val rowDensity = composer.currentDensity
            val rowModifiers = androidx.compose.ui.OooO0o0_2.OooO0OO(padding2, composer)
            val rowFactory = ComposeFactories.applier
            if (composer.applier == null) {
                ComposeErrorHelper.invalidApplier()
            }
            composer.startNode()
            if (composer.inserting) {
                composer.createNode(rowFactory)
            } else {
                composer.useNode()
            }
            ComposeLayoutHelper.setColumn(row, composer, ComposeFactories.setA)
            ComposeLayoutHelper.setColumn(rowDensity, composer, ComposeFactories.setB)
            if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                ComposeApplierNode.update(rowKeyHash, composer, rowKeyHash, ComposeFactories.setKeyHash)
            }
            ComposeLayoutHelper.setColumn(rowModifiers, composer, ComposeFactories.setC)

            // Both buttons take weight 1 with fill, so they split the width left after the spacer;
            // in a 300 dp row each gets (300 - 16) / 2 = 142 dp.
            ButtonKt.ClickableButton(
                viewModel::actionPing,
                RowScopeImpl.weight(composeModifier, 1.0f, true),
                false,
                null,
                null,
                null,
                null,
                null,
                null,
                false,
                0L,
                ApiTestButtons.startButtonLambda,
                composer,
                0,
                0x00000030,
                0x000007FC
            )

            SpacerLayouts.spacer(composeModifier.width(16.dp), composer)

            // Clearing empties the same list the console iterates, so the console shows no lines
            // the next time it is composed.
            ButtonKt.ClickableButton(
                { viewModel.logLines.clear() },
                RowScopeImpl.weight(composeModifier, 1.0f, true),
                false,
                null,
                null,
                null,
                null,
                null,
                null,
                false,
                0L,
                ApiTestButtons.clearButtonLambda,
                composer,
                0,
                0x00000030,
                0x000007FC
            )

            // The first endNode closes the button row and the second closes the outer column
            // opened at the start of the method.
            composer.endNode()
            composer.endNode()
        }
    }
}
