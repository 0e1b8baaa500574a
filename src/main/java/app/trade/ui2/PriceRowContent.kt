/*
 * Composes one price row: the title text, a 4dp gap, then a full-width box with a border and a
 * theme shape that holds the subtitle. The box is filled with the highlight color when highlighted
 * is true, and otherwise with the surface color tinted by 0.05. The box's layout node is created
 * or reused by hand. The code sets the node's measure policy, locals, key hash and modifier, then
 * emits the subtitle as its child before closing the node.
 */
package app.trade.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.unit.dp
import app.align.Alignments
import app.block.SurfaceColors as AppColorScheme
import app.block.AppShapes
import app.block.ShapeKey
import app.block.SurfaceColorKey
import app.border.BorderModifiers
import app.compose.support.TextWeight
import app.compose.support.invalidApplier
import app.layout.Spacer
import app.layout.boxMeasurePolicy
import app.node.UiNode
import app.nodeops.NodeUpdater
import app.support.ComposeFactoryHolder
import app.block.TextKt.Text
import app.ui.focus.ComposeLayoutHelper
import kotlin.jvm.internal.Lambda

class PriceRowContent(
    val title: String,
    val textSize: Float,
    val highlighted: Boolean,
    val subtitle: String,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // When the changed flags match this pattern and the composer is skipping, the earlier row
        // stays as it is.
        if ((changed and 0x0B) == 0x02 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        Text(title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, textSize, composer, 0, 0, 131070)
        Spacer(Modifier.height(4.dp), composer)
        val rowModifier = Modifier
            .fillMaxWidth(1f)
            .heightIn(min = 34.dp)
        // The border has width 1 and the theme's primary color, and it is laid over the full-width
        // row that is at least 34dp tall.
        val border = ComposeLayoutHelper.rememberLayout(
            1,
            (composer.consume(SurfaceColorKey.Key) as AppColorScheme).primary,
        )
        val shape = (composer.consume(ShapeKey.Key) as AppShapes).shape
        val borderedModifier = BorderModifiers.combine(rowModifier, border.width, border.brush, shape)
        // The group brackets a branch that reads a composition local in only one case, so changing
        // highlighted between passes does not shift the slots that come after it.
        composer.startReplaceableGroup(992729672)
        val backgroundColor = if (highlighted) {
            ComposeFactoryHolder.highlightColor
        } else {
            ComposeFactoryHolder.tint(
                0.05f,
                (composer.consume(SurfaceColorKey.Key) as AppColorScheme).surface,
            )
        }
        composer.endReplaceableGroup()
        // The background uses the same theme shape as the border, so the fill follows the outline.
        // The uneven padding of 16dp at the start and 6dp at the end insets the subtitle.
        val boxModifier = borderedModifier
            .background(backgroundColor, (composer.consume(ShapeKey.Key) as AppShapes).shape)
            .padding(start = 16.dp, end = 6.dp)

        // Layout node that holds the subtitle text
        val measurePolicy = boxMeasurePolicy(Alignments.boxStart, false)
        // These values are read before startReusableNode, while the composer is still positioned
        // outside the node they describe.
        val keyHash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap
        val materialized = composer.materialize(boxModifier)
        val nodeFactory = UiNode.nodeFactory
        if (composer.applier == null) {
            invalidApplier()
        }
        composer.startReusableNode()
        // On the first composition a new node comes from the factory. On later passes the existing
        // node is reused.
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        ComposeLayoutHelper.updateNode(measurePolicy, composer, UiNode.setMeasurePolicy)
        ComposeLayoutHelper.updateNode(localMap, composer, UiNode.setLocals)
        val setKeyHash = UiNode.setKeyHash
        // The key hash is written only on insertion or when the remembered value differs, so an
        // unchanged recomposition skips the update.
        if (composer.inserting || composer.rememberedValue() != keyHash) {
            NodeUpdater.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
        }
        ComposeLayoutHelper.updateNode(materialized, composer, UiNode.setModifier)
        // The subtitle becomes the node's only child, and endNode must follow to close the
        // startReusableNode call above.
        Text(subtitle, null, 0L, 0L, null, TextWeight.emphasis, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, textSize, composer, 196608, 0, 131038)
        composer.endNode()
    }
}
