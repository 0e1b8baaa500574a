/*
 * Builds a dialog header as a constraint layout with two children. The title goes to a banner
 * call, stretched between 34 dp insets, and onClose goes to a labeled button pinned to the end
 * edge. Per-parameter change flags decide whether the whole body can be skipped. On a full pass it
 * remembers a measurer, a scope, two states and a constraint set, builds a measure policy that
 * reads those states, and composes the children through a content lambda. A restart lambda
 * re-invokes the function with the resolved colors and shape.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:JvmName("AppDialogHeader")

package app.ui.dialog

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider
import app.compose.joins.OooO
import o0000O0O.OooOOO_3

/**
 * Parameters are packed three bits each into changed, starting at the low bits, and defaults holds
 * one bit per optional parameter; composer and both ints must be supplied by the caller on every
 * call.
 */
@Suppress("UNCHECKED_CAST")
fun AppDialog(
    modifier: Modifier,
    title: String,
    onClose: () -> Unit,
    scrimColor: Long,
    shape: o0000O0O.OooOOO_2,
    titleColor: Long,
    buttonColor: Long,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    var dirty = changed
    val restartComposer = composer.startRestartGroup(-1346820545)
    // When a slot is still zero the composer is asked directly: modifier writes 4 if it changed
    // and 2 if not, and title and onClose do the same shifted by three and six bits, giving 32/16
    // and 256/128.
    if ((changed and 0xe) == 0) {
        dirty = (if (restartComposer.changed(modifier)) 4 else 2) or changed
    }
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (restartComposer.changed(title)) 32 else 16)
    }
    if ((changed and 0x380) == 0) {
        dirty = dirty or (if (restartComposer.changedInstance(onClose)) 256 else 128)
    }
    // The scrim color and shape slots are filled with fixed bits rather than checked against the
    // composer.
    var withDefaults = dirty or 0x6c00
    val titleColorDefault = defaults and 0x20
    var currentTitleColor = titleColor
    // A set default bit for title color means the argument is ignored and a computed color is used
    // below, so its slot also gets fixed bits instead of a change check.
    if (titleColorDefault != 0) {
        withDefaults = 0x36c00 or dirty
    } else if ((0x70000 and changed) == 0) {
        withDefaults = withDefaults or (if (restartComposer.changed(currentTitleColor)) 131072 else 65536)
    }
    val finalDirty = withDefaults or 0x180000
    var currentScrimColor = scrimColor
    val currentShape: o0000O0O.OooOOO_2
    var currentButtonColor = buttonColor
    // Skips the body only when the masked flags match the expected pattern and the composer is in
    // skipping mode; the passed shape is then kept as is.
    if ((finalDirty and 0x2db6db) == 599186 && restartComposer.skipping) {
        restartComposer.skipToGroupEnd()
        currentShape = shape
    } else {
        // On a full pass these values replace the passed scrim color, shape and button color, both
        // in the children and in the restart lambda.
        val defaultScrimColor = o00o0O.OooOo0O_2.OooO
        val defaultShape = o0000O0O.OooOOO_2.OooOOO_3
        if (titleColorDefault != 0) {
            currentTitleColor = OooOooo.o0ooOoO_2.OooOOo0(15)
        }
        val defaultButtonColor = OooOooo.o0ooOoO_2.OooOOo0(12)
        restartComposer.startReplaceableGroup(-1003410150)
        restartComposer.startReplaceableGroup(212064437)
        restartComposer.endReplaceableGroup()
        val density = restartComposer.consume(LocalDensity)

        // Constraint layout state kept across recompositions.
        var measurerValue = restartComposer.rememberedValue()
        if (measurerValue == Composer.Empty) {
            measurerValue = Measurer(density)
            restartComposer.updateRememberedValue(measurerValue)
        }
        val measurer = measurerValue as Measurer
        var scopeValue = restartComposer.rememberedValue()
        if (scopeValue == Composer.Empty) {
            scopeValue = ConstraintLayoutScope()
            restartComposer.updateRememberedValue(scopeValue)
        }
        val scope = scopeValue as ConstraintLayoutScope
        var remeasureValue = restartComposer.rememberedValue()
        if (remeasureValue == Composer.Empty) {
            // Structural equality means writing the same boolean is not a change, which is why the
            // helper callback toggles it rather than setting true.
            remeasureValue = mutableStateOf(false, structuralEqualityPolicy())
            restartComposer.updateRememberedValue(remeasureValue)
        }
        val remeasureRequester = remeasureValue as MutableState<Boolean>
        var constraintSetValue = restartComposer.rememberedValue()
        if (constraintSetValue == Composer.Empty) {
            constraintSetValue = ConstraintSetForInlineDsl(scope)
            restartComposer.updateRememberedValue(constraintSetValue)
        }
        val constraintSet = constraintSetValue as ConstraintSetForInlineDsl
        var contentTrackerValue = restartComposer.rememberedValue()
        if (contentTrackerValue == Composer.Empty) {
            // The never-equal policy makes every write of Unit count as a change, so each content
            // pass invalidates measurement.
            contentTrackerValue = mutableStateOf(Unit, neverEqualPolicy())
            restartComposer.updateRememberedValue(contentTrackerValue)
        }
        val contentTracker = contentTrackerValue as MutableState<Unit>

        val measurePolicyChanged = restartComposer.changedInstance(measurer) or restartComposer.changed(257)
        var measurePolicyValue = restartComposer.rememberedValue()
        // The policy is rebuilt only when the measurer instance differs from the last composition
        // or nothing was stored yet.
        if (measurePolicyChanged || measurePolicyValue == Composer.Empty) {
            measurePolicyValue = object : MeasurePolicy {
                override fun MeasureScope.measure(
                    measurables: List<Measurable>,
                    constraints: Constraints,
                ): MeasureResult {
                    // Reading the states subscribes the measurement to content and helper changes.
                    contentTracker.value
                    val layoutSize = measurer.OooO(constraints, layoutDirection, constraintSet, measurables)
                    // Reading this after the measurer call still subscribes measurement, so
                    // toggling it from the helper callback forces a remeasure.
                    remeasureRequester.value
                    return layout(layoutSize.width, layoutSize.height, emptyMap()) {
                        // Children are placed by the measurer using the same measurables it was
                        // just given.
                        with(measurer) { this@layout.performLayout(measurables) }
                    }
                }
            }
            restartComposer.updateRememberedValue(measurePolicyValue)
        }
        val measurePolicy = measurePolicyValue as MeasurePolicy

        var helpersChangedValue = restartComposer.rememberedValue()
        if (helpersChangedValue == Composer.Empty) {
            helpersChangedValue = {
                remeasureRequester.value = !remeasureRequester.value
                constraintSet.knownDirty = true
            }
            restartComposer.updateRememberedValue(helpersChangedValue)
        }
        val onHelpersChanged = helpersChangedValue as () -> Unit

        val measurerChanged = restartComposer.changedInstance(measurer)
        var semanticsValue = restartComposer.rememberedValue()
        if (measurerChanged || semanticsValue == Composer.Empty) {
            // Exposes the measurer through semantics as the design info provider for tooling that
            // reads it.
            semanticsValue = { receiver: SemanticsPropertyReceiver -> receiver.designInfoProvider = measurer }
            restartComposer.updateRememberedValue(semanticsValue)
        }
        val layoutModifier = modifier.semantics(false, semanticsValue as SemanticsPropertyReceiver.() -> Unit)
        val textTitleColor = currentTitleColor

        val content: (Composer, Int) -> Unit = { contentComposer, contentChanged ->
            if ((contentChanged and 3) == 2 && contentComposer.skipping) {
                contentComposer.skipToGroupEnd()
            } else {
                contentTracker.value = Unit
                val previousHelpersHashCode = scope.helpersHashCode
                val (titleRef, closeRef) = o000Oo00.OooO0oo_2.OooO0OO(scope, contentComposer, 109811004)
                val titleModifier = with(scope) {
                    Modifier.constrainAs(titleRef) {
                        // Equal 34 dp insets on both sides keep the title width symmetric while
                        // the close control sits in the end margin; fillToConstraints makes the
                        // title take the width between those links.
                        start.linkTo(parent.start, 34.dp)
                        end.linkTo(parent.end, 34.dp)
                        top.linkTo(parent.top, 4.dp)
                        bottom.linkTo(parent.bottom, 4.dp)
                        width = Dimension.fillToConstraints
                    }
                }
                val titleAlign = o0000OOo.OooO0oO_2(3)
                val shiftedDirty = finalDirty shr 6
                app.banner.OooO00o_2.OooO00o(
                    title, titleModifier, defaultScrimColor, null, defaultShape, null, 0L, null, titleAlign, 0L,
                    false, 0, null, textTitleColor, defaultButtonColor, 0.0f, 0.0f, contentComposer,
                    ((finalDirty shr 3) and 0x38e) or (0xe000 and finalDirty), shiftedDirty and 0xfc00,
                    106216,
                )
                val closeModifier = with(scope) {
                    Modifier.constrainAs(closeRef) {
                        // Only the end is linked, 4 dp in, and top and bottom links to the parent
                        // center the button vertically.
                        end.linkTo(parent.end, 4.dp)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                    }
                }
                val closeIcon = DialogIcons.closeIcon
                ButtonsKt.labeledButton(
                    onClose, closeModifier, false, null, null, 34, null, closeIcon, contentComposer,
                    (shiftedDirty and 0xe) or 0xc30000, 92,
                )
                contentComposer.endReplaceableGroup()
                if (scope.helpersHashCode != previousHelpersHashCode) {
                    // The callback runs after composition is applied, toggling the remeasure state
                    // and marking the constraint set dirty.
                    contentComposer.recordSideEffect(onHelpersChanged)
                }
            }
        }
        // The layout node gets the semantics modifier, the wrapped content lambda and the
        // remembered measure policy.
        o000000O.OooOoOO_2.OooO00o(
            layoutModifier,
            OooooO0.OooO0OO_2.OooO0O0(1200550679, content, restartComposer),
            measurePolicy,
            restartComposer,
            48,
        )
        restartComposer.endReplaceableGroup()
        currentScrimColor = defaultScrimColor
        currentShape = defaultShape
        currentButtonColor = defaultButtonColor
    }
    // A non-null scope means this call can be restarted alone; its lambda repeats the call with
    // the captured resolved values and the original defaults.
    val restartScope = restartComposer.endRestartGroup()
    if (restartScope != null) {
        val restartScrimColor = currentScrimColor
        val restartShape = currentShape
        val restartTitleColor = currentTitleColor
        val restartButtonColor = currentButtonColor
        restartScope.updateScope { restartedComposer, _ ->
            AppDialog(
                modifier, title, onClose, restartScrimColor, restartShape, restartTitleColor, restartButtonColor,
                restartedComposer, OooOoo0.OoooOO0_2.OooOo0o(changed or 1), defaults,
            )
        }
    }
}
