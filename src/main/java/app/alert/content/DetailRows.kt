/*
 * Composes two kinds of alert rows, each inside its own Compose restart group. showDetailRow wraps
 * a TitledPanelContent, built without a divider, in a Surface colored from the theme scheme.
 * showKeyValueRow lays out a full-width row holding a left label in a minimum-width box, followed
 * by a bold value. Each function merges the changed mask with composer.changed checks on its two
 * strings and skips when nothing changed. After endRestartGroup it stores a restart object
 * (DetailRowContent or KeyValueRowContent) that calls the same function again with the captured
 * arguments.
 */
package app.alert.content

import alignment.AlignmentHolder
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.widthIn
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.font.FontWeight
import composable.ComposableLambdaFactory
import keyhash.KeyHashUpdater as ImplKeyHashUpdater
import androidx.compose.foundation.layout.Arrangement
import app.compose.joins.LoweredBox as BoxMeasurePolicyFactory
import app.compose.joins.RowLayouts
import layout.LayoutUtils as TextUnits
import app.block.TextKt as TextComponents
import app.block.ThemeLocals
import app.block.ThemeScheme
import node.ComposeFactoryHolder
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.TextStyle
import updater.ComposeLayoutHelper
import app.compose.joins.currentCompositionLocalScope
import app.compose.joins.end
import app.compose.joins.TextStyle
import app.compose.joins.surfaceColor
import app.compose.joins.updateBlock

object DetailRows {
    @JvmStatic
    fun showDetailRow(
        title: String,
        detail: String,
        highlighted: Boolean,
        composer: Composer,
        changed: Int
    ) {
        var highlightedValue = highlighted
        var composerVar = composer.startRestartGroup(-1937049539)
        var tempChanged = changed
        // Only when the caller left the title bits (0xe) empty does the composer compare title
        // itself: 4 marks it changed, 2 unchanged.
        if (changed and 0xe == 0) {
            tempChanged = if (composerVar.changed(title)) {
                changed or 4
            } else {
                changed or 2
            }
        }

        // Detail gets the same check in the next slot (32 or 16), and 0x180 is then always added.
        // Example: changed 0 with both strings unchanged gives 2 or 16 or 0x180 = 402, and 402 and
        // 0x2db = 146, so the body is skipped while the composer is skipping. A changed title
        // gives 404, which masks to 144, so the body composes.
        val updatedChanged = (if (changed and 0x70 == 0) {
            tempChanged or if (composerVar.changed(detail)) 32 else 16
        } else {
            tempChanged
        }) or 0x180

        if (updatedChanged and 0x2db == 146 && composerVar.skipping) {
            composerVar.skipToGroupEnd()
        } else {
            // The surface color is read from the scheme supplied by LocalThemeScheme, so the row
            // follows the active theme.
            val scheme = composerVar.consume(ThemeLocals.LocalThemeScheme) as ThemeScheme
            val surfaceColor = scheme.surfaceColor
            // The panel lambda is built through the composer under its own key. Passing false
            // means TitledPanelContent never draws its ScrollbarThumb from this call.
            val colors = ComposableLambdaFactory.composableLambda(
                -2126315412,
                TitledPanelContent(title, detail, false),
                composerVar
            )
            TextComponents.Surface(surfaceColor, colors, composerVar, 48)
            // The panel is always composed without the divider.
            highlightedValue = false
        }

        // When endRestartGroup yields a scope, the restart block receives highlightedValue. That
        // value is false after a composed pass and the caller's value after a skipped one.
        val scope = composerVar.endRestartGroup()
        if (scope != null) {
            scope.updateBlock = DetailRowContent(
                changed,
                title,
                detail,
                highlightedValue
            )
        }
    }

    @JvmStatic
    fun showKeyValueRow(
        leftText: String,
        rightText: String,
        width: Float,
        composer: Composer,
        changed: Int
    ) {
        // On a skipped pass rowWidth stays the caller's width and goes to the restart block; a
        // composed pass overwrites it with 100 before the box reads it.
        var rowWidth = width
        var composerVar = composer.startRestartGroup(-618141399)
        var tempChanged = changed
        // Same change-bit merging as showDetailRow: leftText fills the 0xe slot and rightText the
        // 0x70 slot.
        if (changed and 0xe == 0) {
            tempChanged = if (composerVar.changed(leftText)) {
                changed or 4
            } else {
                changed or 2
            }
        }

        val updatedChanged = (if (changed and 0x70 == 0) {
            tempChanged or if (composerVar.changed(rightText)) 32 else 16
        } else {
            tempChanged
        }) or 0x180

        if (updatedChanged and 0x2db == 146 && composerVar.skipping) {
            composerVar.skipToGroupEnd()
        } else {
            // The left column always uses a width of 100.
            rowWidth = 100f
            val modifierCompanion = Modifier.Companion
            val rowModifier = modifierCompanion
                .fillMaxWidth(1f)
                .heightIn(min = 28.dp)
            val verticalAlignment = AlignmentHolder.Companion.CenterVertically
            val rowPolicy = RowLayouts.rowPolicy(
                Arrangement.Center,
                verticalAlignment,
                composerVar,
                54
            )
            // Node setup order: capture the key hash, locals and modifier, then start a reusable
            // node, create it on first composition or reuse it otherwise. Measure policy, locals,
            // key hash and modifier are then applied through ComposeLayoutHelper. The second
            // composerVar.end(true) closes this node.
            val rowKey = composerVar.compoundKeyHash
            val rowLocals = composerVar.currentCompositionLocalScope()
            val rowMaterialized = androidx.compose.ui.OooO0o0_2.OooO0OO(rowModifier, composerVar)
            composerVar.startReusableNode()
            if (composerVar.inserting) {
                composerVar.createNode(ComposeFactoryHolder.ComposeFactories.ColumnNodeFactory)
            } else {
                composerVar.useNode()
            }
            ComposeLayoutHelper.setNode(rowPolicy, composerVar, ComposeFactoryHolder.ComposeFactories.SetMeasurePolicy)
            ComposeLayoutHelper.setNode(rowLocals, composerVar, ComposeFactoryHolder.ComposeFactories.SetResolvedCompositionLocals)
            // The key hash is written only when the node is new or the remembered value differs
            // from the current compound key hash.
            if (composerVar.inserting || composerVar.rememberedValue() != rowKey) {
                ImplKeyHashUpdater.updateCompositeKeyHash(rowKey, composerVar, rowKey, ComposeFactoryHolder.ComposeFactories.ColumnSetter)
            }
            ComposeLayoutHelper.setNode(rowMaterialized, composerVar, ComposeFactoryHolder.ComposeFactories.SetModifier)

            // The box is the left column, at least rowWidth dp wide (100 on a composed pass) and
            // aligned top-start. A label shorter than that still leaves the value starting at
            // least 100 dp into the row.
            val boxModifier = modifierCompanion.widthIn(min = rowWidth.dp)
            val boxPolicy = BoxMeasurePolicyFactory.boxMeasurePolicy(
                AlignmentHolder.Companion.TopStart,
                false
            )
            val boxKey = composerVar.compoundKeyHash
            val boxLocals = composerVar.currentCompositionLocalScope()
            val boxMaterialized = androidx.compose.ui.OooO0o0_2.OooO0OO(boxModifier, composerVar)
            composerVar.startReusableNode()
            if (composerVar.inserting) {
                composerVar.createNode(ComposeFactoryHolder.ComposeFactories.ColumnNodeFactory)
            } else {
                composerVar.useNode()
            }
            ComposeLayoutHelper.setNode(boxPolicy, composerVar, ComposeFactoryHolder.ComposeFactories.SetMeasurePolicy)
            ComposeLayoutHelper.setNode(boxLocals, composerVar, ComposeFactoryHolder.ComposeFactories.SetResolvedCompositionLocals)
            if (composerVar.inserting || composerVar.rememberedValue() != boxKey) {
                ImplKeyHashUpdater.updateCompositeKeyHash(boxKey, composerVar, boxKey, ComposeFactoryHolder.ComposeFactories.ColumnSetter)
            }
            ComposeLayoutHelper.setNode(boxMaterialized, composerVar, ComposeFactoryHolder.ComposeFactories.SetModifier)

            val labelSize = TextUnits.sp(13)
            // Passes only the leftText change bits (updatedChanged and 0xe), plus 0xc00, as this
            // Text's changed mask.
            TextComponents.Text(
                leftText, null, 0L, labelSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composerVar, updatedChanged and 0xe or 0xc00, 0, 131062
            )
            // Closes the box node, so the value text becomes the row's second child instead of a
            // child of the box.
            composerVar.end(true)

            val bold = FontWeight.Bold
            val valueSize = TextUnits.sp(13)
            val valueStyle = TextStyle(0L, valueSize, bold, null, null, 0L, null, 6, 0L, 16744441)
            // Shifting right by 3 moves rightText's bits from the 0x70 slot into the 0xe slot: 32
            // becomes 4, and 16 becomes 2.
            TextComponents.Text(
                rightText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, valueStyle,
                composerVar, updatedChanged shr 3 and 0xe, 0, 65534
            )
            // Closes the row node opened before the box.
            composerVar.end(true)
        }

        // The restart block keeps rowWidth, so a restarted call passes 100 after a composed pass
        // and the original width after a skipped one.
        val scope = composerVar.endRestartGroup()
        if (scope != null) {
            scope.updateBlock = KeyValueRowContent(
                leftText = leftText,
                rightText = rightText,
                width = rowWidth,
                changed = changed
            )
        }
    }
}
