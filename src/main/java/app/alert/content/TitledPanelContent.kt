/*
 * Draws a titled panel: a column node holding an optional ScrollbarThumb, then a full-width row
 * with the title text and a bold detail text. Each node is opened the same way: capture the
 * compound key hash, local map and modifier, and check the applier. It then starts a reusable
 * node, creates or reuses it, and applies measure policy, locals, key hash and modifier. The two
 * endNode calls at the end close the row and then the column, so opening and closing must stay
 * paired.
 */
package app.alert.content

import alignment.AlignmentHolder
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import errors.ComposeErrors as ComposeErrorHelper
import androidx.compose.ui.text.font.FontWeight
import keyhash.KeyHashUpdater
import kotlin.jvm.internal.Lambda
import androidx.compose.foundation.layout.Arrangement
import layouts.ColumnLayouts
import app.compose.joins.RowLayouts
import app.block.TextKt as TextComponents
import node.ComposeFactoryHolder
import androidx.compose.runtime.Composer
import style.TextStyleLambda as SelectionLambda
import updater.ComposeLayoutHelper
import app.ui.dialog.Scrollbar

/**
 * The three fields are fixed when the lambda is built; showDivider controls only the
 * ScrollbarThumb at the top of the column.
 */
class TitledPanelContent(
    @JvmField val title: String,
    @JvmField val detail: String,
    @JvmField val showDivider: Boolean
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // Returns without emitting anything when the mask matches 2 under 0xb and the composer may
        // skip.
        if (changed and 0xb == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }

        val modifierCompanion = Modifier.Companion
        val columnPolicy = ColumnLayouts.columnPolicy(
            Arrangement.Top,
            AlignmentHolder.Companion.Start,
            composer,
            0
        )
        val columnKey = composer.compoundKeyHash
        val columnLocals = composer.currentCompositionLocalMap
        val columnModifier = androidx.compose.ui.OooO0o0_2.OooO0OO(modifierCompanion, composer)
        val nodeFactory = ComposeFactoryHolder.ComposeFactories.ColumnNodeFactory
        // A null applier leads to invalidApplier and then a thrown NullPointerException, so
        // execution never reaches startReusableNode without an applier.
        if (composer.applier == null) {
            ComposeErrorHelper.invalidApplier()
            throw NullPointerException()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = ComposeFactoryHolder.ComposeFactories.SetMeasurePolicy
        ComposeLayoutHelper.setNode(columnPolicy, composer, setMeasurePolicy)
        val setLocals = ComposeFactoryHolder.ComposeFactories.SetResolvedCompositionLocals
        ComposeLayoutHelper.setNode(columnLocals, composer, setLocals)
        val setKeyHash = ComposeFactoryHolder.ComposeFactories.ColumnSetter
        // The key hash is written only for a new node, or when the remembered value no longer
        // equals the current compound key hash.
        if (composer.inserting || composer.rememberedValue() != columnKey) {
            KeyHashUpdater.updateCompositeKeyHash(columnKey, composer, columnKey, setKeyHash)
        }
        val setModifier = ComposeFactoryHolder.ComposeFactories.SetModifier
        ComposeLayoutHelper.setNode(columnModifier, composer, setModifier)

        // The divider sits in its own replaceable group, so toggling showDivider between
        // compositions adds or removes only that group's content.
        composer.startReplaceableGroup(894671372)
        if (showDivider) {
            // The thumb's arguments are passed as given, with a 16 dp horizontal padding modifier.
            Scrollbar.ScrollbarThumb(
                0.8f,
                390,
                2,
                0L,
                modifierCompanion.padding(horizontal = 16.dp),
                composer
            )
        }
        composer.endReplaceableGroup()

        // The row fills the column width with 16 dp horizontal and 8 dp vertical padding, and
        // centers its children both along the row and vertically.
        val rowModifier = modifierCompanion
            .fillMaxWidth(1f)
            .padding(horizontal = 16.dp, vertical = 8.dp)
        val rowPolicy = RowLayouts.rowPolicy(
            Arrangement.Center,
            AlignmentHolder.Companion.CenterVertically,
            composer,
            54
        )
        val rowKey = composer.compoundKeyHash
        val rowLocals = composer.currentCompositionLocalMap
        val rowMaterialized = androidx.compose.ui.OooO0o0_2.OooO0OO(rowModifier, composer)
        // The row node repeats the applier check and setup sequence of the column, reusing the
        // same factory and setters.
        if (composer.applier == null) {
            ComposeErrorHelper.invalidApplier()
            throw NullPointerException()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        ComposeLayoutHelper.setNode(rowPolicy, composer, setMeasurePolicy)
        ComposeLayoutHelper.setNode(rowLocals, composer, setLocals)
        if (composer.inserting || composer.rememberedValue() != rowKey) {
            KeyHashUpdater.updateCompositeKeyHash(rowKey, composer, rowKey, setKeyHash)
        }
        ComposeLayoutHelper.setNode(rowMaterialized, composer, setModifier)

        // The 10 dp end padding on the title plus the 10 dp start padding on the detail leaves 20
        // dp between the two texts.
        val spacing = 10f
        val titleModifier = modifierCompanion.padding(end = spacing.dp)
        TextComponents.Text(
            title, titleModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
            composer, 48, 0, 131068
        )
        val bold = FontWeight.Bold
        val detailModifier = modifierCompanion.padding(start = spacing.dp)
        val align = SelectionLambda(6)
        TextComponents.Text(
            detail, detailModifier, 0L, 0L, null, bold, null, 0L, null, align, 0L, 0, false, 0, 0, null, null,
            composer, 196656, 0, 130524
        )
        // The first endNode closes the row; the second closes the column opened at the top.
        composer.endNode()
        composer.endNode()
    }
}
