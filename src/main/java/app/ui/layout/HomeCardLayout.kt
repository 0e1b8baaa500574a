/*
 * Lays out a home card as a constraint layout sized to the card, with 12f start and 16f top and
 * bottom padding. Its helper objects come from successive composer slots: a measurer, a constraint
 * scope, a remeasure flag, a constraint set and a content-tracking state. They are wired into
 * WeightedMeasurePolicy and AccountBalanceContent, which share the tracker and the scope. Content
 * writes the tracker, the policy reads it, and the helper callback gets the flag and the set, so
 * all three run off the same remembered instances.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.layout

import app.compose.joins.*
import androidx.compose.ui.Modifier
import com.jaltaren.am.home.OpenPositionAction
import kotlin.jvm.internal.Lambda
import o000oOoO.OooO_2
import o000oOoO.OoooooO_2
import o000oOoO.Ooooooo_2
import o000oOoO.o0000o_2
import o00000O0.o000O0Oo_2
import o00000O0.o00oO0O_2

class HomeCardLayout(
    val card: OpenPositionAction,
    val title: String,
    val subtitle: String
) : Lambda<Any?>(2), o0O0oOO.OooOOOo_2<Any?, Any?, Any?> {
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as OooO_2
        if (((changedArg as Number).toInt() and 11) == 2 && composer.OooOOoo()) {
            composer.OooOo0o()
        } else {
            val mod = androidx.compose.foundation.layout.OooO0o_2.OooO0Oo(
                androidx.compose.foundation.layout.OooO0o_2.OooO0OO(
                    OooOoo0.OoooOO0_2.OooO0oO(Modifier, card), 1f
                ), 85f
            )

            // The padding values are 12f start, 16f top and 16f bottom; the mask 4 leaves the end
            // edge at its default.
            val paddedModifier = androidx.compose.foundation.layout.OooO0o0_2.OooOO0(
                mod, 12f, 16f, 0f, 16f, 4
            )
            // Two groups are opened and the inner one is closed at once; the outer group stays
            // open until the composer.OooOoo0() call after the layout is emitted.
            composer.Oooo0O0(-1003410150)
            composer.Oooo0O0(212064437)
            composer.OooOoo0()

            val density = composer.OooOO0o(o00oO0O_2.OooO0o_4) as o0000Oo0.OooO0O0_2
            // each slot below is created once and remembered by the composer
            val empty = OooO_2.OooO00o_2.OooO00o
            // Slots are read positionally, so these reads must keep this exact order on every pass
            // or each slot would return another slot's object.
            var measurerSlot = composer.OooO0o()
            if (measurerSlot === empty) {
                measurerSlot = o0000o0o.Oooo0O0_2(density)
                composer.OooOoo(measurerSlot)
            }
            val measurer = measurerSlot as o0000o0o.Oooo0O0_2
            var scopeSlot = composer.OooO0o()
            if (scopeSlot === empty) {
                scopeSlot = o0000o0o.OooOOO_2()
                composer.OooOoo(scopeSlot)
            }
            val scope = scopeSlot as o0000o0o.OooOOO_2
            var remeasureSlot = composer.OooO0o()
            if (remeasureSlot === empty) {
                remeasureSlot = Oooo.OooOOOO_2.OooOOOO(java.lang.Boolean.FALSE, o0000o_2.OooO00o)
                composer.OooOoo(remeasureSlot)
            }
            val remeasureRequester = remeasureSlot as OoooooO_2<Boolean>
            var constraintSetSlot = composer.OooO0o()
            if (constraintSetSlot === empty) {
                constraintSetSlot = o0000o0o.OooOOo0_2(scope)
                composer.OooOoo(constraintSetSlot)
            }
            val constraintSet = constraintSetSlot as o0000o0o.OooOOo0_2
            var contentTrackerSlot = composer.OooO0o()
            if (contentTrackerSlot === empty) {
                contentTrackerSlot = Oooo.OooOOOO_2.OooOOOO(o0O0o0Oo.OooOoo0_2.OooO00o, Ooooooo_2.OooO00o)
                composer.OooOoo(contentTrackerSlot)
            }
            val contentTracker = contentTrackerSlot as OoooooO_2<Unit>
            // The measure policy, unlike the earlier slots, is rebuilt whenever the measurer
            // changes or composer.OooO0oo(257) reports a change. This keeps the policy bound to
            // the current measurer.
            val changed = composer.OooOO0O(measurer) or composer.OooO0oo(257)
            var policySlot = composer.OooO0o()
            if (changed || policySlot === empty) {
                policySlot = WeightedMeasurePolicy(contentTracker, measurer, constraintSet, remeasureRequester)
                composer.OooOoo(policySlot)
            }
            val measurePolicy = policySlot as o000000O.Oooo0o0_2
            var helpersSlot = composer.OooO0o()
            if (helpersSlot === empty) {
                helpersSlot = o000O0Oo_2(2, remeasureRequester, constraintSet)
                composer.OooOoo(helpersSlot)
            }
            val onHelpersChanged = helpersSlot as o0O0oOO.OooO00o_2<Unit>
            val measurerChanged = composer.OooOO0O(measurer)
            var semanticsSlot = composer.OooO0o()
            if (measurerChanged || semanticsSlot === empty) {
                semanticsSlot = OooOoO.OooOo0o_2(measurer, 2)
                composer.OooOoo(semanticsSlot)
            }
            // The semantics block is likewise rebuilt whenever the measurer changes, then attached
            // to the padded modifier.
            val paddedModifier2 = o00000oO.OooOOOO_2.OooO00o(paddedModifier, false, semanticsSlot as o0O0oOO.OooOO0o_2<Any?, Any?>)
            // AccountBalanceContent gets the same tracker, scope and helper callback used above,
            // with title as the amount and subtitle as the currency.
            val content = OooooO0.OooO0OO_2.OooO0O0(1200550679, AccountBalanceContent(contentTracker, scope, onHelpersChanged, title, subtitle), composer)
            o000000O.OooOoOO_2.OooO00o(paddedModifier2, content, measurePolicy, composer, 48)
            composer.OooOoo0()
        }
        return o0O0o0Oo.OooOoo0_2.OooO00o
    }
}
