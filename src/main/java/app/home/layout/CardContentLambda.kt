/*
 * Composes the body of one clickable trend card as a constraint layout. It first remembers, in a
 * fixed slot order, a measurer, a layout scope, a remeasure flag, an inline constraint set and a
 * content tracker. From these it builds a measure policy, a helpers-changed callback and a
 * semantics block. All of them feed a multi-measure layout whose content is DetailContentLambda at
 * index 0, which writes the tracker, fills the scope and hands the callback back as a side effect.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.home.layout

import app.compose.joins.*
import androidx.compose.ui.Modifier
import app.home.bean.TrendBean
import constraint.ConstraintLayoutScope
import constraint.ConstraintSetForInlineDsl
import constraint.Measurer
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function3
import gesture.ClickModifiers
import kotlin.jvm.internal.Lambda
import lambdas.ComposableLambdas
import kotlin.Unit
import platform.CompositionLocals
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import runtime.NeverEqualPolicy
import runtime.StructuralEqualityPolicy
import semantics.SemanticsModifierKt
import snapshot.SnapshotStates
import uilayout.LayoutKt
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.Density

class CardContentLambda(
    @JvmField val onClick: Function0<Unit>,
    @JvmField val bean: TrendBean,
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        if ((changed and 0x51) == 16 && composer.skipping()) {
            composer.skipToGroupEnd()
        } else {
            // The clickable modifier is outermost in the chain and the padding is added inside it,
            // so the padded area also belongs to the click target.
            val cardModifier = androidx.compose.foundation.layout.OooO0o_2.OooO0OO(
                ClickModifiers.clickable(Modifier, onClick), 1.0f
            )
            // The same value feeds both padding calls below.
            val verticalPadding = 8f
            val paddedModifier = androidx.compose.foundation.layout.OooO0o0_2.OooOO0(
                androidx.compose.foundation.layout.OooO0o0_2.OooO0oo(cardModifier, 0.0f, verticalPadding, 1),
                14f, 0.0f, verticalPadding, 0.0f, 10
            )
            // Every remembered value below lives inside this group, which stays open until after
            // the layout call; the empty nested group still takes a slot position.
            composer.startReplaceableGroup(-1003410150)
            composer.startReplaceableGroup(212064437)
            composer.endReplaceableGroup()
            val density = composer.consume(CompositionLocals.LocalDensity) as Density
            // Remembered values are read back by position, so the five objects below must keep
            // this order; swapping two would give each cast the other's object and fail.
            var measurerValue = composer.rememberedValue()
            val empty = Composer.Companion.Empty
            if (measurerValue === empty) {
                measurerValue = Measurer(density)
                composer.updateRememberedValue(measurerValue)
            }
            val measurer = measurerValue as Measurer
            var scopeValue = composer.rememberedValue()
            if (scopeValue === empty) {
                scopeValue = ConstraintLayoutScope()
                composer.updateRememberedValue(scopeValue)
            }
            val scope = scopeValue as ConstraintLayoutScope
            var remeasureValue = composer.rememberedValue()
            if (remeasureValue === empty) {
                // Starts false; the measure policy and the helpers callback share this one state
                // object.
                remeasureValue = SnapshotStates.mutableStateOf(java.lang.Boolean.FALSE, StructuralEqualityPolicy.INSTANCE)
                composer.updateRememberedValue(remeasureValue)
            }
            val remeasureRequesterState = remeasureValue as MutableState<Boolean>
            var constraintSetValue = composer.rememberedValue()
            if (constraintSetValue === empty) {
                constraintSetValue = ConstraintSetForInlineDsl(scope)
                composer.updateRememberedValue(constraintSetValue)
            }
            val constraintSet = constraintSetValue as ConstraintSetForInlineDsl
            var contentTrackerValue = composer.rememberedValue()
            if (contentTrackerValue === empty) {
                // Under the never-equal policy every write of Unit counts as a change, so each
                // recomposition of the content invalidates readers of this state even though the
                // value never differs.
                contentTrackerValue = SnapshotStates.mutableStateOf(Unit.INSTANCE, NeverEqualPolicy.INSTANCE)
                composer.updateRememberedValue(contentTrackerValue)
            }
            val contentTracker = contentTrackerValue as MutableState<Unit>
            // The policy is rebuilt when the measurer instance differs from the last composition
            // or when the composer reports a change for this constant; otherwise the cached policy
            // is reused.
            val policyChanged = composer.changedInstance(measurer) or composer.changed(257)
            var measurePolicyValue = composer.rememberedValue()
            if (policyChanged || measurePolicyValue === empty) {
                measurePolicyValue = TrendMeasurePolicy(contentTracker, measurer, constraintSet, remeasureRequesterState)
                composer.updateRememberedValue(measurePolicyValue)
            }
            val measurePolicy = measurePolicyValue as MeasurePolicy
            var helpersChangedValue = composer.rememberedValue()
            if (helpersChangedValue === empty) {
                // Remembered once with no change key, so it keeps the first remeasure state and
                // constraint set, which are themselves remembered once.
                helpersChangedValue = HelpersChangedLambda(0, remeasureRequesterState, constraintSet)
                composer.updateRememberedValue(helpersChangedValue)
            }
            val onHelpersChanged = helpersChangedValue as Function0<Unit>
            val measurerChanged = composer.changedInstance(measurer)
            var semanticsBlock = composer.rememberedValue()
            // Only a new measurer instance rebuilds the semantics block, which passes the measurer
            // to designInfoProvider.
            if (measurerChanged || semanticsBlock === empty) {
                semanticsBlock = ConsumerLambda(measurer, 0)
                composer.updateRememberedValue(semanticsBlock)
            }
            LayoutKt.MultiMeasureLayout(
                SemanticsModifierKt.semantics(paddedModifier, false, semanticsBlock as Function1<Any?, Any?>),
                ComposableLambdas.composableLambda(
                    1200550679, DetailContentLambda(contentTracker, scope, onHelpersChanged, bean, 0), composer
                ),
                measurePolicy,
                composer,
                48
            )
            composer.endReplaceableGroup()
        }
        return Unit.INSTANCE
    }
}
