/*
 * Emits one market-depth row as two nested row nodes. The outer row carries the given modifier;
 * the inner row holds the plain label state2 and an animated value state3, styled by
 * AnimatedTextContent with state4. When state1 is true, OneClickTradeSection follows the inner row
 * inside the outer one. Each node is emitted by hand in the same order: start a reusable node,
 * create or reuse it, then set the measure policy, composition locals, key hash and modifier.
 * Every start is matched by an endNode, inner first.
 */
package app.marketdepth.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import app.block.Text
import app.common.invalidApplier
import app.compose.rememberComposableContent
import androidx.compose.foundation.layout.Arrangement
import app.layout.rowMeasurePolicy
import app.node.ComposeFactoryHolder
import app.support.applyStepsToTarget
import app.trade.ui2.OneClickTradeSection
import app.ui.dialog.AnimatedText
import app.updater.set
import kotlin.jvm.internal.Lambda

class MarketDepthRowContent(
    private val state: Modifier,
    private val state1: Boolean,
    private val state2: String,
    private val state3: String,
    private val state4: Long,
) : Lambda<Unit>(
    arity = 2,
), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, flags: Int) {
        // The group is skipped only when the masked flags equal 2 and the composer is skipping;
        // any other case re-emits both nodes and their children.
        if ((flags and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val updates = androidx.compose.foundation.layout.OooO0o_2.OooO0Oo(state, rowHeight)
            val alignment = Alignment.CenterVertically
            // Both rows use Start arrangement with center vertical alignment and differ only in
            // the last argument, 54 here and 48 for the inner row.
            val measurePolicy = rowMeasurePolicy(Arrangement.Start, alignment, composer, 54)
            val m = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val resolved = androidx.compose.ui.OooO0o0_2.OooO0OO(updates, composer)
            val constructor = ComposeFactoryHolder.Constructor
            // Outer row node
            if (composer.applier == null) invalidApplier()
            // On the first composition a fresh node is built from Constructor. On recomposition
            // the node already in this slot is reused, so the setters below update it in place.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeFactoryHolder.SetMeasurePolicy
            set(measurePolicy, composer, setMeasurePolicy)
            val setLocals = ComposeFactoryHolder.SetResolvedCompositionLocals
            set(localMap, composer, setLocals)
            val setKeyHash = ComposeFactoryHolder.SetCompositeKeyHash
            // The key hash is pushed only for a new node or when the remembered value differs from
            // the current hash, so an unchanged hash costs no update.
            if (composer.inserting || composer.rememberedValue() != m) {
                applyStepsToTarget(m, composer, m, setKeyHash)
            }
            val setModifier = ComposeFactoryHolder.SetModifier
            set(resolved, composer, setModifier)
            // Inner row node holding the label and the animated value
            val innerPolicy = rowMeasurePolicy(Arrangement.Start, alignment, composer, 48)
            val m2 = composer.compoundKeyHash
            val localMap2 = composer.currentCompositionLocalMap
            // The inner node gets a bare Modifier, so the state modifier and rowHeight apply only
            // to the outer row.
            val resolved2 = androidx.compose.ui.OooO0o0_2.OooO0OO(Modifier, composer)
            if (composer.applier == null) invalidApplier()
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            set(innerPolicy, composer, setMeasurePolicy)
            set(localMap2, composer, setLocals)
            if (composer.inserting || composer.rememberedValue() != m2) {
                applyStepsToTarget(m2, composer, m2, setKeyHash)
            }
            set(resolved2, composer, setModifier)
            Text(
                this.state2, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer,
                0,
                0,
                131070,
            )
            // The same state3 is the target passed to AnimatedText and the string drawn by
            // AnimatedTextContent, so both see the same value.
            val content = AnimatedTextContent(state3, state4)
            AnimatedText(
                state3,
                null,
                rememberComposableContent(106077457, content, composer),
                composer,
                384,
            )
            // This closes the inner row, so anything emitted next becomes a sibling of it inside
            // the outer row.
            composer.endNode()

            // The replaceable group wraps the conditional so the slot layout stays aligned whether
            // state1 is true or false, letting the section appear or vanish between compositions.
            composer.startReplaceableGroup(47564959)
            if (state1) {
                OneClickTradeSection(
                null,
                composer,
                0,
                1,
                )
            }
            composer.endReplaceableGroup()
            // This closes the outer node started earlier. Dropping it, or either endNode, would
            // leave the node starts and ends unbalanced.
            composer.endNode()
        }
    }
}
