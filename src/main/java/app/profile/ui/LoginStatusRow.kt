/*
 * Renders the login status area through a layout call whose measure policy and content share
 * remembered objects. Each pass that is not skipped fetches, in order, a sizer built from the
 * density, an OooOOO_2 scope, a Boolean state, an OooOOo0_2 over that scope and a Unit state, and
 * creates each one only when its slot holds the empty marker. The slots are read by keyless
 * OooO0o() calls, so reordering these blocks changes which stored value each one gets.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.profile.ui

import app.compose.joins.*
import androidx.compose.ui.Modifier
import app.home.layout.ConsumerLambda
import app.home.layout.WatchlistToggleLambda
import kotlin.jvm.internal.Lambda
import o0000o0o.OooOOO_2
import o0000o0o.OooOOo0_2
import o0000o0o.Oooo0O0_2
import o000oOoO.OooO_2
import o000oOoO.OoooooO_2

/** Remembers the state of the login status constraint layout and hosts [LoginStatusContent]. */
class LoginStatusRow(
    val lastLogin: String,
    val lastFailedLogin: String,
) : Lambda<Unit>(2), (OooO_2, Int) -> Unit {
    override fun invoke(composer: OooO_2, i: Int) {
        // When i masked with 11 equals 2 and OooOOoo() reports true, only OooOo0o() runs, and the
        // pass returns before any slot is read or written.
        if ((i and 11) == 2 && composer.OooOOoo()) {
            composer.OooOo0o()
            return
        }

        composer.Oooo0O0(-1003410150)
        val modifier = Modifier

        composer.Oooo0O0(212064437)
        composer.OooOoo0()

        // The density is used only when the sizer slot is empty, so a stored sizer keeps the
        // density from its first pass even if this value changes later.
        val density = composer.OooOO0o(o00000O0.o00oO0O_2.OooO0o_4) as o0000Oo0.OooO0O0_2
        var layoutSizer = composer.OooO0o()
        val empty = OooO_2.OooO00o_2.OooO00o
        if (layoutSizer === empty) {
            layoutSizer = Oooo0O0_2(density)
            composer.OooOoo(layoutSizer)
        }
        val layoutSizer2 = layoutSizer as Oooo0O0_2

        var alignment = composer.OooO0o()
        if (alignment === empty) {
            alignment = OooOOO_2()
            composer.OooOoo(alignment)
        }
        val layoutScope = alignment as OooOOO_2

        var updatedState = composer.OooO0o()
        if (updatedState === empty) {
            updatedState = Oooo.OooOOOO_2.OooOOOO(false, o000oOoO.o0000o_2.OooO00o)
            composer.OooOoo(updatedState)
        }
        val refreshState = updatedState as OoooooO_2<Boolean>

        updatedState = composer.OooO0o()
        if (updatedState === empty) {
            updatedState = OooOOo0_2(layoutScope)
            composer.OooOoo(updatedState)
        }
        val layoutAlignment = updatedState as OooOOo0_2

        var toolbarState = composer.OooO0o()
        if (toolbarState === empty) {
            toolbarState = Oooo.OooOOOO_2.OooOOOO(Unit, o000oOoO.Ooooooo_2.OooO00o)
            composer.OooOoo(toolbarState)
        }
        val scopeState = toolbarState as OoooooO_2<Unit>

        // Non-short-circuit or: both checks run on every pass, so a sizer change never skips the
        // OooO0oo(0x101) call, and either result rebuilds the policy.
        val changed = composer.OooOO0O(layoutSizer2) or composer.OooO0oo(0x101)
        var measurePolicy = composer.OooO0o()
        if (changed || measurePolicy === empty) {
            measurePolicy = SubAccountMeasurePolicy(
                scopeState,
                layoutSizer2,
                layoutAlignment,
                refreshState,
            )
            composer.OooOoo(measurePolicy)
        }
        measurePolicy = measurePolicy as androidx.compose.ui.layout.MeasurePolicy

        updatedState = composer.OooO0o()
        if (updatedState === empty) {
            // Built once and never rebuilt, it captures refreshState and layoutAlignment, which
            // are also created only once, so it keeps the same instances the policy uses.
            updatedState = WatchlistToggleLambda(1, refreshState, layoutAlignment)
            composer.OooOoo(updatedState)
        }
        val onClick = updatedState as () -> Unit

        // Unlike the click callback, this callback is rebuilt whenever the sizer is reported as
        // changed, because it captures the sizer's measurer.
        val layoutSizerChanged = composer.OooOO0O(layoutSizer2)
        updatedState = composer.OooO0o()
        if (layoutSizerChanged || updatedState === empty) {
            updatedState = ConsumerLambda(layoutSizer2.measurer, 1) // the lambda takes the holder's measurer
            composer.OooOoo(updatedState)
        }
        val parameter = updatedState as (Any?) -> Unit

        o000000O.OooOoOO_2.OooO00o(
            o00000oO.OooOOOO_2.OooO00o(modifier, false, parameter),
            OooooO0.OooO0OO_2.OooO0O0(
                1200550679,
                LoginStatusContent(
                    scopeState,
                    layoutScope,
                    onClick,
                    this.lastLogin,
                    this.lastFailedLogin,
                ),
                composer,
            ),
            measurePolicy,
            composer,
            48,
        )
        composer.OooOoo0()
    }
}
