/*
 * Emits a single row holding the td_direction label and a Switch that gets state1 and state2. The
 * row modifier starts from state and passes through OooO0o_2.OooO0OO with 1.0f, then
 * OooO0o_2.OooO0Oo with rowHeight, then OooO0o0_2.OooO0oo with SpacingMedium, 0.0f and 2, in that
 * order. The node is created or reused, then its measure policy, locals, key hash and modifier are
 * set before the label and switch compose into it.
 */
package app.marketdepth.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import app.block.Text
import app.common.invalidApplier
import androidx.compose.foundation.layout.Arrangement
import app.layout.rowMeasurePolicy
import app.node.ComposeFactoryHolder
import app.strings.stringResource
import app.support.applyStepsToTarget
import com.jaltaren.trading.R
import app.trade.ui2.SpacingMedium
import app.trade.ui3.Switch
import app.updater.set
import kotlin.jvm.internal.Lambda

class QuantityFieldContent(
    private val state: Modifier,
    private val state1: Boolean,
    private val state2: TopAppearAction,
) : Lambda<Unit>(
    arity = 2,
), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, flags: Int) {
        // The body is skipped only when the masked flags equal 2 and the composer is skipping;
        // otherwise the row and both children are emitted again.
        if ((flags and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val updates = androidx.compose.foundation.layout.OooO0o0_2.OooO0oo(
                androidx.compose.foundation.layout.OooO0o_2.OooO0Oo(
                    androidx.compose.foundation.layout.OooO0o_2.OooO0OO(state, 1.0f),
                    rowHeight,
                ),
                SpacingMedium,
                0.0f,
                2,
            )
            val measurePolicy = rowMeasurePolicy(Arrangement.Start, Alignment.CenterVertically, composer, 54)
            // This hash is compared with the remembered value below to decide whether the key-hash
            // step runs.
            val m = composer.currentCompositeKeyHashOrCompound()
            val localMap = composer.currentCompositionLocalMap
            val resolved = androidx.compose.ui.OooO0o0_2.OooO0OO(updates, composer)
            val constructor = ComposeFactoryHolder.Constructor
            // Row node
            if (composer.applier == null) invalidApplier()
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            set(measurePolicy, composer, ComposeFactoryHolder.SetMeasurePolicy)
            set(localMap, composer, ComposeFactoryHolder.SetResolvedCompositionLocals)
            val setKeyHash = ComposeFactoryHolder.SetCompositeKeyHash
            // The key hash is applied only for a new node or when the stored value differs, so a
            // stable row is not updated again.
            if (composer.inserting || composer.rememberedValue() != m) {
                applyStepsToTarget(m, composer, m, setKeyHash)
            }
            set(resolved, composer, ComposeFactoryHolder.SetModifier)
            // The label text is looked up from resources on every composition that is not skipped.
            val resId = stringResource(
                R.string.td_direction,
                composer,
            )
            Text(
                resId, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer,
                0,
                0,
                131070,
            )
            // The Switch's on state comes straight from state1, so it shows whatever the caller
            // passes and keeps no state of its own here.
            Switch(
            state1,
            state2,
            false,
            0.0f,
            0.0f,
            0.0f,
            composer,
            0,
            60,
            )
            // This closes the row. It must come after the Switch so that both the label and the
            // switch are children of the row.
            composer.endNode()
        }
    }

    /**
     * It returns compoundKeyHash and nothing else, the same value MarketDepthRowContent reads
     * directly.
     */
    private fun Composer.currentCompositeKeyHashOrCompound(): Int = compoundKeyHash
}
