/*
 * Draws a horizontal row of the captured text, a spacer and the captured vector icon, as a
 * composable content lambda. Each call that is not skipped builds the row node inline. It opens a
 * reusable node, creates or reuses it, and pushes the measure policy, composition locals, key hash
 * and modifier into it. It then emits the three children and calls endNode to close the node.
 */
package app.profile.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.unit.dp
import app.animation.applyStepsToTarget
import app.block.Icon
import app.block.Text
import app.compose.ComposeErrorHelper
import app.compose.ComposeFactories
import app.compose.NodeUpdater
import app.layout.RowLayouts
import app.layout.Spacer
import app.colors.ColorValue

class OneClickTradingLambda(
    val text: String,
    val style: ImageVector
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // When the flags report no change and the composer permits skipping, the earlier output is
        // kept and no part of the row is rebuilt.
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val vertical = Alignment.CenterVertically
            val modifier = Modifier
            // Row layout node emitted inline: measure policy, node creation and updaters
            val stackMeasure = RowLayouts.rowMeasurePolicy(Arrangement.Start, vertical, composer, 48)
            val hash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = composer.materializeModifier(modifier)
            val factory = ComposeFactories.Constructor
            // Checked before startReusableNode so that no node is opened without an applier to
            // receive it.
            if (composer.applier == null) {
                ComposeErrorHelper.invalidApplier()
            }
            composer.startReusableNode()
            // A node is created only on first insertion; later passes reuse the node at this slot
            // and only update it.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(stackMeasure, composer, ComposeFactories.SetMeasurePolicy)
            NodeUpdater.set(localMap, composer, ComposeFactories.SetCompositionLocals)
            val setKeyHash = ComposeFactories.SetCompositeKeyHash
            // The key-hash step runs on insertion or when the remembered value differs from the
            // current hash, so an unchanged hash skips it.
            if (composer.inserting || composer.rememberedValue() != hash) {
                applyStepsToTarget(hash, composer, hash, setKeyHash)
            }
            NodeUpdater.set(materialized, composer, ComposeFactories.SetModifier)
            Text(
                text,
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                0,
                0,
                131070
            )
            Spacer(modifier.height(6.dp), composer)
            // The icon is always 18dp and tinted with ColorValue.iconTint, whichever vector was
            // passed in.
            Icon(
                style,
                null,
                modifier.size(18.dp),
                ColorValue.iconTint,
                composer,
                3512,
                0
            )
            composer.endNode()
        }
    }
}
