/*
 * Composes the balance row of a home card: an icon, a label and an amount whose font size shrinks
 * as the amount gets longer. The three pieces are placed through references created from the
 * shared constraint scope, so their order and links must stay matched. At the start, the row
 * writes balanceState and saves a counter from the scope. At the end, it compares that counter
 * again and hands onRetry to the composer if the counter moved. HomeCardLayout passes its title as
 * amount and its subtitle as currency.
 */
package app.ui.layout

import app.compose.joins.*
import OoooO0O.o00O0O0o_2
import OoooO0O.o00O0OO_2
import OoooO0O.oo0o0O0_2
import androidx.compose.ui.Modifier
import com.jaltaren.trading.R
import kotlin.jvm.internal.Lambda
import o000oOoO.OooO_2
import o000oOoO.OoooooO_2
import o00000O0.o0000O00_2
import o00000O0.o00oO0O_2
import constraint.OooO0O0
import constraint.OooO0OO
import o0000O0O.OooOOO_3

class AccountBalanceContent(
    val balanceState: OoooooO_2<Unit>,
    val constraintScope: o0000o0o.OooOOO_2,
    val onRetry: o0O0oOO.OooO00o_2<Unit>,
    val amount: String,
    val currency: String
) : Lambda<Any?>(2), o0O0oOO.OooOOOo_2<Any?, Any?, Any?> {
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as OooO_2
        // The low two bits of changedArg, together with composer.OooOOoo(), decide whether the
        // whole body is skipped and the previous output reused.
        if (((changedArg as Number).toInt() and 3) == 2 && composer.OooOOoo()) {
            composer.OooOo0o()
        } else {
            // Writing the shared state marks content as recomposed; WeightedMeasurePolicy reads
            // this same state while measuring, so the write ties layout to each run of this body.
            balanceState.value = o0O0o0Oo.OooOoo0_2.OooO00o
            val scope = constraintScope
            // The scope's counter is captured before scope.OooO0o0() runs, so the check at the end
            // can tell whether the references were rebuilt during this pass.
            val value = scope.OooO0O0
            scope.OooO0o0()
            composer.Oooo0O0(-1242464111)
            // longer amounts get a smaller font size
            val fontSize = if (amount.length >= 22) {
                composer.Oooo0O0(1622490120)
                val size: Long = (composer.OooOO0o(o00oO0O_2.OooO0o_4) as o0000Oo0.OooO0O0_2).OoooO0O(18f)
                composer.OooOoo0()
                size
            } else if (amount.length >= 18) {
                composer.Oooo0O0(1622493000)
                val size: Long = (composer.OooOO0o(o00oO0O_2.OooO0o_4) as o0000Oo0.OooO0O0_2).OoooO0O(24f)
                composer.OooOoo0()
                size
            } else if (amount.length >= 12) {
                composer.Oooo0O0(1622495880)
                val size: Long = (composer.OooOO0o(o00oO0O_2.OooO0o_4) as o0000Oo0.OooO0O0_2).OoooO0O(28f)
                composer.OooOoo0()
                size
            } else {
                composer.Oooo0O0(1622498312)
                val size: Long = (composer.OooOO0o(o00oO0O_2.OooO0o_4) as o0000Oo0.OooO0O0_2).OoooO0O(34f)
                composer.OooOoo0()
                size
            }
            val layoutScope: o0000o0o.OooOOO_2 = scope.OooO0Oo().`this$0`
            // The three references must be created in this order every pass so each keeps the same
            // identity across recompositions.
            val iconRef = layoutScope.OooO0OO()
            val labelRef = layoutScope.OooO0OO()
            val valueRef = layoutScope.OooO0OO()
            OoooO0O.OooooOo_2.OooO00o(
                o00000o0.OooO0Oo_2.OooO00o(R.drawable.vc_account_balance, 0, composer), null,
                androidx.compose.foundation.OooO00o_2.OooO0O0(
                    layoutScope.OooO0O0(Modifier, iconRef, IconConstraints),
                    (composer.OooOO0o(OoooO0O.OooOoOO_2.OooO00o_4) as OoooO0O.OooOoO_2).OooOO0, Oooo0OO.OooO0o_2.OooO00o),
                o00o0O.OooOo0O_2.OooO0o0, composer, 3128, 0)
            composer.Oooo0O0(1622525516)
            // The label joins the equity resource string and the currency with a middle dot; an
            // empty currency still leaves the separator at the end.
            val stringResource = o0000O00_2.OooOOO(R.string.account_equity, composer) + " · " + currency
            composer.OooOoo0()
            composer.Oooo0O0(1622534257)
            // The label's constraint block is remembered and rebuilt only when iconRef changes,
            // because the label is positioned relative to the icon.
            val changed2 = composer.Oooo0(iconRef)
            var labelConstraints = composer.OooO0o()
            if (changed2 || labelConstraints === OooO_2.OooO00o_2.OooO00o) {
                labelConstraints = LabelConstraints(iconRef)
                composer.OooOoo(labelConstraints)
            }
            val constrainBlock = labelConstraints as o0O0oOO.OooOO0o_2<*, *>
            composer.OooOoo0()
            o00O0O0o_2.OooO0O0(stringResource, layoutScope.OooO0O0(Modifier, labelRef, constrainBlock), 0L, 0L, null, null, null, 0L, null,
                null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131068)
            // The amount is drawn inside a style that carries the computed fontSize;
            // BalanceValueContent receives labelRef so the value can be placed against the label.
            o00O0O0o_2.OooO00o(
                o0000.OooOooO_2.OooO00o((composer.OooOO0o(o00O0OO_2.OooO00o_4) as oo0o0O0_2).OooO0o0, 0L, fontSize,
                    o0000O0O.OooOOO_2.OooOOO_3, null, 0L, 0L, null, null, 16777209),
                OooooO0.OooO0OO_2.OooO0O0(-2028930924, BalanceValueContent(scope, valueRef, labelRef, amount), composer), composer, 48)
            composer.OooOoo0()
            // A changed counter means the scope moved during this composition, so onRetry is
            // passed to the composer to run afterwards.
            if (scope.OooO0O0 != value) {
                val effectMarker: o000oOoO.Oooo0OO_2 = o000oOoO.Oooo0oO_2.OooO00o
                composer.Oooo0OO(onRetry)
            }
        }
        return o0O0o0Oo.OooOoo0_2.OooO00o
    }
}
