/*
 * Draws a progress bar whose fill animates toward the given progress and stops being drawn once an
 * animated run reaches full progress. A per-parameter change bitmask decides whether the body can
 * be skipped, and when defaults apply it replaces color, track color, animation spec and the
 * animated flag. Four cached values are kept across runs: a hidden flag, a finish listener, a
 * progress provider and a stop-indicator drawer. Each is rebuilt only when its own input changes,
 * then all of them are handed to one drawing call. Before returning, every path registers a lambda
 * that re-runs this function with the same arguments.
 */
package app.ui.dialog

import app.compose.joins.*

fun AnimatedProgressIndicator(
    progress: Float,
    modifier: androidx.compose.ui.OooO0o_2,
    color: Long,
    trackColor: Long,
    progressAnimationSpec: OooOoO0.OooOO0o_2<Float>,
    animated: Boolean,
    composer: o000oOoO.OooO_2,
    changed: Int
) {
    var color = color
    var trackColor = trackColor
    var animated = animated
    // Every call below goes through the returned composer, not the one passed in.
    val restartGroup = composer.OooOOOo(-1422752379)
    // Each parameter owns a 3-bit slot in changed, with progress in 0xe. If the caller left that
    // slot at zero, the composer's check sets 4 for a changed value or 2 for an unchanged one; for
    // example, with changed = 0 and a new progress, dirty becomes 4.
    var dirty = if ((changed and 0xe) == 0) {
        (if (restartGroup.OooO0oO(progress)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (restartGroup.Oooo0(modifier)) 32 else 16)
    }
    if ((changed and 0x380) == 0) {
        // The color slot is always marked as 0x80 and is never compared.
        dirty = dirty or 0x80
    }
    // The trackColor slot gets 0x400 when the caller left it empty, and the later slots are forced
    // with 0x32000.
    val dirtyAll = (if ((changed and 0x1c00) == 0) dirty or 0x400 else dirty) or 0x32000
    val animationSpec: OooOoO0.OooOO0o_2<Float>
    // 74898 is the pattern of 2 in each checked slot, so work is skipped only when every checked
    // parameter reads as unchanged and the composer also allows skipping.
    if ((0x5b6db and dirtyAll) == 74898 && restartGroup.OooOOoo()) {
        restartGroup.OooOo0o()
        animationSpec = progressAnimationSpec
    } else {
        restartGroup.o00o0O()
        val dirtyDefaults: Int
        // Caller values are kept only when bit 0 of changed is set, as on the re-run lambdas
        // below, and the composer check fails. Otherwise color, trackColor, the spec and animated
        // are all replaced with defaults.
        if ((changed and 1) != 0 && !restartGroup.Ooooo00()) {
            restartGroup.OooOo0o()
            dirtyDefaults = dirtyAll and 0xff80.inv()
            animationSpec = progressAnimationSpec
        } else {
            color = (restartGroup.OooOO0o(OoooO0O.OooOoOO_2.OooO00o_4) as OoooO0O.OooOoO_2).OooO0o.value.toLong()
            // The default track color is derived from the default color using 0.12f.
            trackColor = o00o0O.OooOo0O_2.OooO0O0(0.12f, color)
            animationSpec = OooOoO0.OooOOO0_2.OooO0OO(250, 0, OooOoO0.OooOooO_2.OooO0OO, 2)
            // Clearing 0xff80 drops the slots of the parameters that were just defaulted.
            dirtyDefaults = dirtyAll and 0xff80.inv()
            animated = true
        }
        restartGroup.o000oOoO()
        restartGroup.Oooo0O0(-801484513)
        var hiddenValue = restartGroup.OooO0o()
        val empty = o000oOoO.OooO_2.OooO00o_2.OooO00o
        // The empty sentinel marks a slot that has never been filled, so the hidden flag is
        // created once, starting at false.
        if (hiddenValue === empty) {
            hiddenValue = Oooo.OooOOOO_2.OooOOOO(false, o000oOoO.o0000o_2.OooO00o)
            restartGroup.OooOoo(hiddenValue)
        }
        val hidden = hiddenValue as o000oOoO.OoooooO_2<Boolean>
        restartGroup.OoooOO0(false)
        // Once the animation has reached full progress the indicator is no longer drawn
        if (hidden.value) {
            // Even on this early exit, a re-run lambda is registered so that later changes can
            // bring the bar back.
            val scope = restartGroup.OoooOOO()
            if (scope != null) {
                scope.OooO0Oo = { nextComposer: o000oOoO.OooO_2, _: Int ->
                    AnimatedProgressIndicator(
                        progress,
                        modifier,
                        color,
                        trackColor,
                        animationSpec,
                        animated,
                        nextComposer,
                        OooOoo0.OoooOO0_2.OooOo0o(changed or 1)
                    )
                }
            }
            return
        }
        restartGroup.Oooo0O0(-801474765)
        // The listener is rebuilt when the animated slot reads exactly 0x20000.
        val animatedChanged = (0x70000 and dirtyDefaults) == 131072
        var finishedValue = restartGroup.OooO0o()
        if (animatedChanged || finishedValue === empty) {
            finishedValue = { value: Float ->
                if (animated) {
                    // Once hidden is true, the next run takes the early return above; for example,
                    // an animated run settling at 1f hides the bar.
                    hidden.value = value >= 1f
                }
            }
            restartGroup.OooOoo(finishedValue)
        }
        val finishedListener = finishedValue as (Float) -> Unit
        restartGroup.OoooOO0(false)
        // The progress value is animated with the chosen spec, and the listener is called with the
        // value it finishes at.
        val progressAnimation = OooOoO0.OooO0oO_2.OooO0O0(
            progress,
            animationSpec,
            "ProgressAnimation",
            finishedListener,
            restartGroup,
            dirtyDefaults and 0xe or 0xc40,
            4
        )
        restartGroup.Oooo0O0(-801470322)
        val animationChanged = restartGroup.Oooo0(progressAnimation)
        var progressValue = restartGroup.OooO0o()
        if (animationChanged || progressValue === empty) {
            // The animation is read lazily inside the provider, so the drawing call sees each
            // frame's value without rebuilding the lambda.
            progressValue = { progressAnimation.value }
            restartGroup.OooOoo(progressValue)
        }
        val progressProvider = progressValue as () -> Float
        restartGroup.OoooOO0(false)
        // A gap of 0f is passed to the drawing call unchanged.
        val gapSize = 0f
        restartGroup.Oooo0O0(-801463936)
        // The drawer captures trackColor, so it is rebuilt only when that color changes.
        val trackColorChanged = restartGroup.OooO(trackColor)
        var stopIndicatorValue = restartGroup.OooO0o()
        if (trackColorChanged || stopIndicatorValue === empty) {
            // Draws the stop indicator at the end of the track in the track color
            stopIndicatorValue = { drawScope: oo000o.OooO0Oo_2 ->
                val stopSize = Math.min(drawScope.o0000Ooo(0f), o00Ooo.OooO0o_2.OooO0O0(drawScope.OooO()))
                val horizontalPadding = (o00Ooo.OooO0o_2.OooO0O0(drawScope.OooO()) - stopSize) / 2
                if (Oooo.OooOOOO_2.OooOO0O(0, 1)) {
                    // Both branches inset the mark from the far end by horizontalPadding; for
                    // example, a dimension of 8 and a stopSize of 4 give a padding of 2. This
                    // branch passes half of stopSize with a centre point.
                    val radius = stopSize / 2f
                    oo000o.OooO0Oo_2.o00000o0(
                        drawScope,
                        trackColor,
                        radius,
                        OooOoO0.OooOOOO_2.OooO0OO(
                            o00Ooo.OooO0o_2.OooO0Oo(drawScope.OooO()) - radius - horizontalPadding,
                            o00Ooo.OooO0o_2.OooO0O0(drawScope.OooO()) / 2f
                        ),
                        null,
                        120
                    )
                } else {
                    // This branch passes a stopSize-by-stopSize size whose corner is placed at the
                    // same inset.
                    oo000o.OooO0Oo_2.o000OoO(
                        drawScope,
                        trackColor,
                        OooOoO0.OooOOOO_2.OooO0OO(
                            o00Ooo.OooO0o_2.OooO0Oo(drawScope.OooO()) - stopSize - horizontalPadding,
                            (o00Ooo.OooO0o_2.OooO0O0(drawScope.OooO()) - stopSize) / 2f
                        ),
                        o0O0ooOO.OooOooo_2.OooO0Oo(stopSize, stopSize),
                        0f,
                        120
                    )
                }
            }
            restartGroup.OooOoo(stopIndicatorValue)
        }
        val drawStopIndicator = stopIndicatorValue as (oo000o.OooO0Oo_2) -> Unit
        restartGroup.OoooOO0(false)
        // This call receives the provider, not a plain float, together with both colors, the zero
        // gap and the stop drawer.
        OoooO0O.o000OO0o_2.OooO0O0(
            progressProvider,
            modifier,
            color,
            trackColor,
            0,
            gapSize,
            drawStopIndicator,
            restartGroup,
            dirtyDefaults and 0x70 or 0x30000
        )
    }
    // This normal-path registration repeats the early-exit one, so a re-run keeps the current
    // arguments and bit 0 of changed set.
    val scope = restartGroup.OoooOOO()
    if (scope != null) {
        scope.OooO0Oo = { nextComposer: o000oOoO.OooO_2, _: Int ->
            AnimatedProgressIndicator(
                progress,
                modifier,
                color,
                trackColor,
                animationSpec,
                animated,
                nextComposer,
                OooOoo0.OoooOO0_2.OooOo0o(changed or 1)
            )
        }
    }
}
