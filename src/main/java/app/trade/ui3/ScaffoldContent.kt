/*
 * Supplies a scaffold body as a three-argument lambda that takes the inner padding, the composer
 * and change flags, then either skips or builds a constraint-laid-out screen. Each run remembers,
 * in a fixed slot order, a measurer, a layout scope, a remeasure flag, a constraint set, a content
 * tracker, a measure policy, a toggle action and a semantics callback. The policy, the toggle
 * action and the content lambda share the tracker, the flag and the constraint set, so changes to
 * content and toggles reach measurement through the same state objects.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.trade.ui3

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import callbacks.IndexedCallback
import constraint.ConstraintMeasurer
import constraint.InlineConstraintSet
import constraint.LayoutScope
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.internal.ComposableLambda
import composable.ComposableLambdaFactory
import layout.PaddingScope
import locals.UiLocals
import measure.Layouts
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import runtime.NeverEqualStatePolicy
import runtime.StructuralStatePolicy
import semantics.SemanticsModifiers
import states.StateFactory
import app.ui.layout.ToggleExpandAction
import app.compose.joins.isSkipping
import app.compose.joins.layout
import app.entityselect.ConstraintMeasurePolicy
import androidx.compose.ui.unit.Density

/**
 * Scaffold body: lays the screen content out in a constraint layout inside the scaffold's inner padding.
 */
class ScaffoldContentLambda(
    val showTop: Boolean,
    val showBottom: Boolean,
    val onBack: () -> Unit,
    val drawer: ComposableLambda,
    val floatingAction: ComposableLambda,
    val bottomBar: ComposableLambda,
    val actions: ComposableLambda,
) : Lambda<Any?>(3), (Any?, Any?, Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val innerPadding = p1 as PaddingScope
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        // If none of the bits in 0xe are set in the incoming flags, the padding's change status is
        // added: 4 when the composer reports it changed and 2 when it did not. Otherwise the
        // caller's flags are kept as given.
        val dirty = if ((changed and 0xe) == 0) changed or (if (composer.changed(innerPadding)) 4 else 2) else changed
        // Skips only when the masked flags equal 18. For example, incoming 16 with unchanged
        // padding gives 18 and is skipped when the composer allows it, while changed padding gives
        // 20, which masks to 16 and recomposes.
        if ((dirty and 0x5b) == 18 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier.padding(innerPadding).fillMaxSize()
            // Closed by the call at the end of this branch; the start and end calls must stay
            // balanced or the composer's group structure breaks.
            composer.startReplaceableGroup(-1003410150)
            composer.startReplaceableGroup(212064437)
            composer.endReplaceableGroup()
            val density = composer.consume(UiLocals.DENSITY) as Density
            // Each rememberedValue call reads the next slot in order, so reordering or inserting
            // these blocks would hand one slot's stored object to another block's cast.
            var measurerSlot = composer.rememberedValue()
            val empty = Composer.Companion.EMPTY
            if (measurerSlot === empty) {
                // Created only while the slot is empty, so it keeps the density read on first
                // composition even if a later run consumes a different one.
                measurerSlot = ConstraintMeasurer(density)
                composer.updateRememberedValue(measurerSlot)
            }
            val measurer = measurerSlot as ConstraintMeasurer
            var scopeSlot = composer.rememberedValue()
            if (scopeSlot === empty) {
                scopeSlot = LayoutScope()
                composer.updateRememberedValue(scopeSlot)
            }
            val scope = scopeSlot as LayoutScope
            var remeasureSlot = composer.rememberedValue()
            if (remeasureSlot === empty) {
                remeasureSlot = StateFactory.mutableStateOf(false, StructuralStatePolicy.INSTANCE)
                composer.updateRememberedValue(remeasureSlot)
            }
            val remeasureRequester = remeasureSlot as MutableState<Boolean>
            var constraintSetSlot = composer.rememberedValue()
            if (constraintSetSlot === empty) {
                constraintSetSlot = InlineConstraintSet(scope)
                composer.updateRememberedValue(constraintSetSlot)
            }
            val constraintSet = constraintSetSlot as InlineConstraintSet
            var trackerSlot = composer.rememberedValue()
            if (trackerSlot === empty) {
                // The never-equal policy makes every write of Unit count as a change, which a
                // structural policy would ignore.
                trackerSlot = StateFactory.mutableStateOf(Unit, NeverEqualStatePolicy.INSTANCE)
                composer.updateRememberedValue(trackerSlot)
            }
            val contentTracker = trackerSlot as MutableState<Unit>
            val measurerChanged = composer.changedInstance(measurer) or composer.changedInt(257)
            var policySlot = composer.rememberedValue()
            // Rebuilt when the measurer instance differs or changedInt(257) reports a change, so
            // the stored policy always wraps the current measurer.
            if (measurerChanged || policySlot === empty) {
                policySlot = ConstraintMeasurePolicy(contentTracker, measurer, constraintSet, remeasureRequester)
                composer.updateRememberedValue(policySlot)
            }
            val measurePolicy = policySlot as MeasurePolicy
            var helpersSlot = composer.rememberedValue()
            if (helpersSlot === empty) {
                helpersSlot = ToggleExpandAction(remeasureRequester, constraintSet) // pointed at the built equivalent of uikit's ToggleFlagLambda (kind 2)
                composer.updateRememberedValue(helpersSlot)
            }
            val onHelpersChanged = helpersSlot as () -> Unit
            val semanticsChanged = composer.changedInstance(measurer)
            var semanticsSlot = composer.rememberedValue()
            // Unlike the policy, this callback depends only on the measurer instance.
            if (semanticsChanged || semanticsSlot === empty) {
                semanticsSlot = IndexedCallback(measurer, 7)
                composer.updateRememberedValue(semanticsSlot)
            }
            val semanticsModifier = SemanticsModifiers.semantics(modifier, false, semanticsSlot as (Any?) -> Unit)
            // The content lambda gets the same tracker, scope and toggle action that the policy
            // and toggle action were built around. This shared state lets content writes drive
            // remeasurement.
            Layouts.layout(
                semanticsModifier,
                ComposableLambdaFactory.create(
                    1200550679,
                    ScreenContentLambda(
                        contentTracker, scope, onHelpersChanged, showTop, showBottom, onBack,
                        drawer, floatingAction, bottomBar, actions,
                    ),
                    composer,
                ),
                measurePolicy,
                composer,
                48,
            )
            composer.endReplaceableGroup()
        }
        return Unit
    }
}
