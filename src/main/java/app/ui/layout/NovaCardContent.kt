/*
 * Column content for a card that emits a clickable constraint layout. The row is full width, at
 * least 72dp tall and padded 14dp horizontally. It remembers a measurer, a layout scope, two
 * snapshot states and an alignment object, then builds a measure policy, a helpers-changed
 * callback and a semantics callback from them. It hands the layout its content as
 * ChainLayoutContent and its measuring as RowMeasurePolicy. Remembered values are read by
 * position, so the order of the remember steps must stay the same between compositions.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.layout

import app.compose.joins.*
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.internal.ComposableLambda
import com.jaltaren.am.home.OpenPositionSecondaryAction
import constraint.LayoutAlignment
import constraint.LayoutScope
import constraint.LayoutSizer
import handlers.StateCallback
import kotlin.jvm.internal.Lambda
import lambdas.ComposableLambdas
import layout.Layouts
import androidx.compose.ui.layout.MeasurePolicy
import platform.SemanticsCallback
import platform.UiLocals
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import runtime.NeverEqualPolicy
import runtime.StructuralEqualityPolicy
import semantics.SemanticsModifiers
import snapshot.SnapshotStates
import summary.bean.OpItem
import androidx.compose.foundation.layout.ColumnScope
import util.ComposeUtils

class NovaCardContent(
    val item: OpenPositionSecondaryAction,
    val actions: OpItem,
) : Lambda<Unit>(3), (ColumnScope, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        // When changed masked with 0x51 equals 0x10 and the composer is skipping, composition of
        // this card is skipped.
        if ((changed and 0x51) == 0x10 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier
            composer.startReplaceableGroup(-836004899)
            val action = item
            val contentClick = composer.changed(action)
            var contentClickCached = composer.rememberedValue()
            val empty = Composer.Empty
            // The click callback is rebuilt only when item is reported changed or on first
            // composition, so the clip modifier keeps the same lambda otherwise.
            if (contentClick || contentClickCached === empty) {
                contentClickCached = CallbackAdapter(action, 2)
                composer.updateRememberedValue(contentClickCached)
            }
            val onClick = contentClickCached as () -> Unit
            composer.endReplaceableGroup()

            val clicked = ComposeUtils.clip(modifier, onClick)
                .fillMaxWidth(1.0f)
                .heightIn(min = 72.dp)
                .padding(horizontal = 14.dp)

            // This group is closed by the last endReplaceableGroup in the else branch.
            composer.startReplaceableGroup(-1003410150)
            composer.startReplaceableGroup(212064437)
            composer.endReplaceableGroup()
            val density = composer.consume(UiLocals.localDensity) as Density
            var measurerCached = composer.rememberedValue()
            // The measurer is built from the density read on first composition; this check tests
            // only for an empty slot.
            if (measurerCached === empty) {
                measurerCached = LayoutSizer(density)
                composer.updateRememberedValue(measurerCached)
            }
            val measurer = measurerCached as LayoutSizer
            var layoutScopeCached = composer.rememberedValue()
            if (layoutScopeCached === empty) {
                layoutScopeCached = LayoutScope()
                composer.updateRememberedValue(layoutScopeCached)
            }
            val layoutScope = layoutScopeCached as LayoutScope
            var rightStateCached = composer.rememberedValue()
            // rightState starts false and uses structural equality, so writing an equal value
            // counts as no change.
            if (rightStateCached === empty) {
                rightStateCached = SnapshotStates.mutableStateOf(false, StructuralEqualityPolicy)
                composer.updateRememberedValue(rightStateCached)
            }
            val rightState = rightStateCached as MutableState<Boolean>
            var constraintsCached = composer.rememberedValue()
            if (constraintsCached === empty) {
                // The alignment object wraps the same layout scope that ChainLayoutContent fills.
                constraintsCached = LayoutAlignment(layoutScope)
                composer.updateRememberedValue(constraintsCached)
            }
            val constraints = constraintsCached as LayoutAlignment
            var leftStateCached = composer.rememberedValue()
            if (leftStateCached === empty) {
                // leftState uses NeverEqualPolicy, so every write of Unit counts as a change even
                // though the value never differs.
                leftStateCached = SnapshotStates.mutableStateOf(Unit, NeverEqualPolicy)
                composer.updateRememberedValue(leftStateCached)
            }
            val leftState = leftStateCached as MutableState<Unit>
            // The policy is rebuilt when the measurer instance changes or when the composer
            // reports the constant 257 as changed.
            val policyChanged = composer.changedInstance(measurer) or composer.changed(257)
            var policyCached = composer.rememberedValue()
            if (policyChanged || policyCached === empty) {
                // RowMeasurePolicy receives both states, so its measure pass can observe them.
                policyCached = RowMeasurePolicy(leftState, measurer, constraints, rightState)
                composer.updateRememberedValue(policyCached)
            }
            val measurePolicy = policyCached as MeasurePolicy
            var helpersChangedCached = composer.rememberedValue()
            if (helpersChangedCached === empty) {
                // Passed to ChainLayoutContent as onChange, which records it only when the helpers
                // hash moves.
                helpersChangedCached = StateCallback(2, rightState, constraints)
                composer.updateRememberedValue(helpersChangedCached)
            }
            val onHelpersChanged = helpersChangedCached as () -> Unit
            val measurerChanged = composer.changedInstance(measurer)
            var semanticsCached = composer.rememberedValue()
            if (measurerChanged || semanticsCached === empty) {
                // The semantics block is rebuilt only when the measurer instance changes.
                semanticsCached = SemanticsCallback(measurer, 5)
                composer.updateRememberedValue(semanticsCached)
            }
            // The content lambda is wrapped under a fixed key, so its identity stays stable across
            // compositions.
            Layouts.layout(
                SemanticsModifiers.semantics(clicked, false, semanticsCached as (Any?) -> Unit),
                ComposableLambdas.composableLambda(
                    1200550679,
                    ChainLayoutContent(leftState, layoutScope, onHelpersChanged, actions),
                    composer,
                ),
                measurePolicy,
                composer,
                48,
            )
            composer.endReplaceableGroup()
        }
    }
}
