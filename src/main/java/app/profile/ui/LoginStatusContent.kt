/*
 * Composes four texts into the layout scope obtained from scope, and binds each text to one of
 * four fresh references through a constraint block. Blocks that capture another text's reference
 * are remembered in their own groups and rebuilt only when that reference changes. The block tied
 * only to the parent is a shared object. If scope.OooO0O0 changes during the pass,
 * onHelpersChanged is handed to the composer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.profile.ui

import app.compose.joins.*
import constraint.*
import androidx.compose.ui.Modifier
import app.entityselect.Strings
import app.block.TextKt.Text
import kotlin.jvm.internal.Lambda
import o0000o0o.OooO0o_2
import o0000o0o.OooOOO_2
import o000oOoO.OooO_2
import o000oOoO.OoooooO_2

/**
 * Content of the login status layout: the last-login label and value, then the
 * last-failed-login label and value, each placed by its own constraint block.
 */
class LoginStatusContent(
    val remeasureRequest: OoooooO_2<Unit>,
    val scope: OooOOO_2,
    val onHelpersChanged: () -> Unit,
    val lastLogin: String,
    val lastFailedLogin: String,
) : Lambda<Unit>(2), (OooO_2, Int) -> Unit {
    override fun invoke(composer: OooO_2, i: Int) {
        // Skips only when the two low bits of i equal 2 and the composer allows it: i = 6 (binary
        // 110) may skip, while i = 3 or 0 always composes.
        if ((i and 3) == 2 && composer.OooOOoo()) {
            composer.OooOo0o()
            return
        }

        // Assigned on every pass that does not skip, before the layout scope is read.
        remeasureRequest.value = Unit
        // Taken before the texts compose and compared with the current value at the end.
        val id = scope.OooO0O0
        val layoutScope = o000Oo00.OooO0oo_2.OooO0OO(scope, composer, -957760218).`this$0`

        // References in use order: last-login label, last-login value, last-failed-login label,
        // last-failed-login value.
        val createSlot = layoutScope.OooO0OO()
        val createSlot2 = layoutScope.OooO0OO()
        val createSlot3 = layoutScope.OooO0OO()
        val createSlot4 = layoutScope.OooO0OO()
        val modifier = Modifier
        // TopBottomConstraintBlock captures nothing, so the label passes the shared object without
        // a remembered slot.
        Text(
            o00000O0.o0000O00_2.OooOOO(Strings.last_login, composer) + ": ",
            layoutScope.OooO0O0(modifier, createSlot, TopBottomConstraintBlock),
            0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
            0.7f,
            composer,
            0,
            0,
            131068,
        )

        // Reuses the stored block unless createSlot4 reports a change or the slot still holds the
        // empty marker, in which case it stores a new one; the last-login value is anchored to the
        // last-failed-login value's reference.
        composer.Oooo0O0(-30874761)
        val changedInvalid = composer.Oooo0(createSlot4)
        var rememberedValue = composer.OooO0o()
        val empty = OooO_2.OooO00o_2.OooO00o
        if (changedInvalid || rememberedValue === empty) {
            rememberedValue = EndTopConstraintBlock(createSlot4)
            composer.OooOoo(rememberedValue)
        }
        val endTopBlock = rememberedValue as (OooO0o_2) -> Unit
        composer.OooOoo0()

        Text(
            this.lastLogin,
            layoutScope.OooO0O0(modifier, createSlot2, endTopBlock),
            0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
            0.7f,
            composer,
            0,
            0,
            131068,
        )

        // Same pattern, anchoring the last-failed-login label to the last-login label's reference.
        composer.Oooo0O0(-30859722)
        val changedInvalid2 = composer.Oooo0(createSlot)
        var rememberedValue2 = composer.OooO0o()
        if (changedInvalid2 || rememberedValue2 === empty) {
            rememberedValue2 = StartToEndConstraintBlock(createSlot)
            composer.OooOoo(rememberedValue2)
        }
        val startToEndBlock = rememberedValue2 as (OooO0o_2) -> Unit
        composer.OooOoo0()

        Text(
            o00000O0.o0000O00_2.OooOOO(Strings.last_failed_login, composer) + ": ",
            layoutScope.OooO0O0(modifier, createSlot3, startToEndBlock),
            0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
            0.7f,
            composer,
            0,
            0,
            131068,
        )

        // Same pattern, anchoring the last-failed-login value to its own label's reference.
        composer.Oooo0O0(-30843261)
        val changedInvalid3 = composer.Oooo0(createSlot3)
        var rememberedValue3 = composer.OooO0o()
        if (changedInvalid3 || rememberedValue3 === empty) {
            rememberedValue3 = BottomTopConstraintBlock(createSlot3)
            composer.OooOoo(rememberedValue3)
        }
        val bottomTopBlock = rememberedValue3 as (OooO0o_2) -> Unit
        composer.OooOoo0()

        Text(
            this.lastFailedLogin,
            layoutScope.OooO0O0(modifier, createSlot4, bottomTopBlock),
            0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
            0.7f,
            composer,
            0,
            0,
            131068,
        )
        composer.OooOoo0()

        // The scope's helper hash changed while composing: hand the callback to the composer.
        if (scope.OooO0O0 != id) {
            val toolbarTitleKey = o000oOoO.Oooo0oO_2.OooO00o
            composer.Oooo0OO(onHelpersChanged)
        }
    }
}
