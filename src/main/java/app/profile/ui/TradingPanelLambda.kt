/*
 * Draws a horizontal row with the one-click-trading title and an attention icon, as a composable
 * content lambda. A call that is not skipped builds the row node inline in a fixed order. It opens
 * a reusable node, creates or reuses it, and pushes the measure policy, composition locals, key
 * hash and modifier. It then emits the title and icon and calls endNode to close the node.
 */
package app.profile.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.unit.dp
import app.animation.applyStepsToTarget
import app.block.Icon
import app.block.Text
import app.compose.ComposeErrorHelper
import app.compose.ComposeFactories
import app.compose.NodeUpdater
import app.compose.support.clickable
import app.entityselect.Drawables
import app.entityselect.Strings
import app.layout.RowLayouts
import app.resources.StringResources
import app.resources.VectorResources
import app.colors.ColorValue
import com.jaltaren.am.profile.TradeQuoteWebLauncher

class TradingPanelLambda(
    val profile: TradeQuoteWebLauncher
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Skips when the flags report no change and skipping is allowed; the title string and icon
        // resource are then not resolved either.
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
            // Runs before startReusableNode so that no node is opened without an applier.
            if (composer.applier == null) {
                ComposeErrorHelper.invalidApplier()
            }
            composer.startReusableNode()
            // Only the first insertion creates a node; later passes reuse the one at this slot and
            // just update it.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(stackMeasure, composer, ComposeFactories.SetMeasurePolicy)
            NodeUpdater.set(localMap, composer, ComposeFactories.SetCompositionLocals)
            val setKeyHash = ComposeFactories.SetCompositeKeyHash
            // The hash step runs on insertion or when the remembered value no longer equals the
            // current hash.
            if (composer.inserting || composer.rememberedValue() != hash) {
                applyStepsToTarget(hash, composer, hash, setKeyHash)
            }
            NodeUpdater.set(materialized, composer, ComposeFactories.SetModifier)
            // Resolved through the composer on each pass that is not skipped, rather than cached
            // in a field.
            val title = StringResources.stringResource(Strings.one_click_trading, composer)
            Text(
                title,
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
            // Only the icon's modifier goes through clickable with profile, after a 4dp start
            // padding. The title text carries no such modifier, and the padding places the gap
            // between title and icon.
            Icon(
                VectorResources.vectorResource(Drawables.vc_attention_fill, 0, composer),
                null,
                clickable(7, modifier.padding(start = 4.dp), profile, false),
                ColorValue.iconTint,
                composer,
                3128,
                0
            )
            composer.endNode()
        }
    }
}
